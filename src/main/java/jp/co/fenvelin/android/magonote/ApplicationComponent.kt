/*
 * Dagger's root graph for the app, scoped as a singleton and built from the domain, infra,
 * presentation, view-model and application modules. It inherits whatever injection entry points
 * PresentationComponent declares.
 */
package jp.co.fenvelin.android.magonote

import dagger.Component
import javax.inject.Singleton
import jp.co.fenvelin.android.magonote.domain.DomainModule
import jp.co.fenvelin.android.magonote.infra.InfraModule
import jp.co.fenvelin.android.magonote.presentation.PresentationComponent
import jp.co.fenvelin.android.magonote.presentation.PresentationModule
import jp.co.fenvelin.android.magonote.presentation.ViewModelModule

@Singleton
@Component(modules = [DomainModule::class, InfraModule::class, PresentationModule::class, ViewModelModule::class, ApplicationModule::class])
interface ApplicationComponent: PresentationComponent {
}
