/*
 * Sets the viewModelFactory field of a live InviteFragment through Dagger's MembersInjector
 * interface, using a factory obtained from the provider held by the injector.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.invite;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InviteFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InviteFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InviteFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    // The provider is read here, on each injection, rather than when the injector is created.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A static entry point that assigns the given factory, null included, straight to the fragment's
   * field.
   */
  public static void injectViewModelFactory(InviteFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
