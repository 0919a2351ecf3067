/*
 * Supplies GrandChildRegisterViewModel instances. get() resolves a Context and a DbUseCase from
 * their providers when it is called and passes them to newInstance, which calls the view model's
 * constructor. create pairs the two providers into a factory, and newInstance can also be used
 * alone when both values are already in hand.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase;

public final class GrandChildRegisterViewModel_Factory implements Factory<GrandChildRegisterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DbUseCase> dbUseCaseProvider;

  public GrandChildRegisterViewModel_Factory(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dbUseCaseProvider = dbUseCaseProvider;
  }

  @Override
  public GrandChildRegisterViewModel get() {
    // Both providers are read on every get(), so each call yields a new view model.
    return newInstance(contextProvider.get(), dbUseCaseProvider.get());
  }

  public static GrandChildRegisterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    return new GrandChildRegisterViewModel_Factory(contextProvider, dbUseCaseProvider);
  }

  public static GrandChildRegisterViewModel newInstance(Context context, DbUseCase dbUseCase) {
    return new GrandChildRegisterViewModel(context, dbUseCase);
  }
}
