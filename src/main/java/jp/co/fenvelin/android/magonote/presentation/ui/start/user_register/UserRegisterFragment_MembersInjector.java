/*
 * Fills the viewModelFactory field of a UserRegisterFragment. Each injectMembers call takes a
 * ViewModelProvider.Factory from the provider and passes it to the static injectViewModelFactory,
 * which writes the field directly.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.user_register;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRegisterFragment_MembersInjector implements MembersInjector<UserRegisterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UserRegisterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserRegisterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UserRegisterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserRegisterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UserRegisterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write: a second call replaces the previous factory, and passing null
    // leaves the field null.
    instance.viewModelFactory = viewModelFactory;
  }
}
