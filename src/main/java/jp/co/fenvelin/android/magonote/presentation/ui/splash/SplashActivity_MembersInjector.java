/*
 * Completes a SplashActivity by writing a ViewModelProvider.Factory, obtained from the stored
 * provider, into its viewModelFactory field. create and the constructor differ only in return
 * type.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.splash;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Injecting the same activity twice overwrites the field with a second get() result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Does no null check, so whatever is passed, null included, ends up in the field.
   */
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
