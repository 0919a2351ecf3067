/*
 * Declares a Dagger module that contributes no bindings.
 */
package jp.co.fenvelin.android.magonote.presentation

import dagger.Module

@Module
abstract class PresentationModule
