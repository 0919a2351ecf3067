/*
 * Gives an existing StartFragment its ViewModelProvider.Factory. injectMembers takes a value from
 * the provider captured at construction and writes it into the fragment's viewModelFactory field.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StartFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StartFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    // Each call pulls a new value from the provider; whether that value is shared depends on the
    // provider's scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The assignment has no checks, so a null factory is stored unchanged.
   */
  public static void injectViewModelFactory(StartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
