/*
 * Fills the viewModelFactory field of a GrandChildRegisterFragment. injectMembers takes a
 * ViewModelProvider.Factory from the provider on each call and hands it to the static
 * injectViewModelFactory, which assigns the field directly. The fragment must be injected before
 * it reads that field.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrandChildRegisterFragment_MembersInjector implements MembersInjector<GrandChildRegisterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GrandChildRegisterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GrandChildRegisterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GrandChildRegisterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GrandChildRegisterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GrandChildRegisterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the field has to be visible from this package. Calling it
    // again replaces the factory stored before.
    instance.viewModelFactory = viewModelFactory;
  }
}
