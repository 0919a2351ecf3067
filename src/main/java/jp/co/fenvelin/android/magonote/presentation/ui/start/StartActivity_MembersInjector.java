/*
 * Fills the viewModelFactory field of a constructed StartActivity with a factory drawn from a
 * ViewModelProvider.Factory provider, for Dagger's MembersInjector interface. The single stored
 * provider is consulted once per injectMembers call.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StartActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StartActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // The factory is looked up at injection time, not when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight to the field, which therefore cannot be private in StartActivity.
   */
  public static void injectViewModelFactory(StartActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
