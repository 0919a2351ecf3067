/*
 * Injects a ViewModelProvider.Factory into a GrandChildListFragment that has already been
 * constructed. The constructor or create stores a provider, and injectMembers later reads that
 * provider and assigns the result to the fragment's viewModelFactory field.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrandChildListFragment_MembersInjector implements MembersInjector<GrandChildListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GrandChildListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GrandChildListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GrandChildListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GrandChildListFragment instance) {
    // A fresh get() per injection means two fragments may or may not share a factory, depending on
    // the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A direct field write: no validation, and null passes through.
   */
  public static void injectViewModelFactory(GrandChildListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
