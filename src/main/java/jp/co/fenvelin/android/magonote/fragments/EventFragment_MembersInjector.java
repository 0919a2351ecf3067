/*
 * Fills EventFragment's viewModelFactory field for Dagger member injection. injectMembers fetches
 * a ViewModelProvider.Factory from the stored provider and hands it to the static
 * injectViewModelFactory, which assigns the field directly.
 */
package jp.co.fenvelin.android.magonote.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EventFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EventFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EventFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    // A new provider lookup happens on every injectMembers call, so whatever the provider returns
    // at that moment is what the fragment receives.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EventFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The direct write requires that the field be visible from this package, and the fragment sees
    // a null factory until this runs.
    instance.viewModelFactory = viewModelFactory;
  }
}
