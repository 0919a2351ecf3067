/*
 * Gathers the app's view models into a Dagger multibound map keyed by ViewModelKey. It also
 * exposes ViewModelFactory as the ViewModelProvider.Factory that screens receive.
 */
package jp.co.fenvelin.android.magonote.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import jp.co.fenvelin.android.magonote.presentation.livedata.ViewModelFactory
import jp.co.fenvelin.android.magonote.presentation.livedata.ViewModelKey
import jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register.GrandChildRegisterViewModel
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel
import jp.co.fenvelin.android.magonote.presentation.ui.splash.SplashViewModel
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel

/**
 * A view model missing from this module is not in the map at all. Two entries with the same
 * ViewModelKey make Dagger fail at compile time.
 */
@Module
abstract class ViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun bindsSplashViewModel(viewModel: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StartViewModel::class)
    abstract fun bindsStartViewModel(viewModel: StartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GrandChildRegisterViewModel::class)
    abstract fun bindsGrandChildRegisterViewModel(viewModel: GrandChildRegisterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindsHomeViewModel(viewModel: HomeViewModel): ViewModel

    /**
     * Any request for ViewModelProvider.Factory gets the ViewModelFactory instance built by
     * Dagger.
     */
    @Binds
    abstract fun bindsViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}
