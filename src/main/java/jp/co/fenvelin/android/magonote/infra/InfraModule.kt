/*
 * Dagger module with no bindings yet, included to group infrastructure dependencies.
 */
package jp.co.fenvelin.android.magonote.infra

import dagger.Module

@Module
abstract class InfraModule
