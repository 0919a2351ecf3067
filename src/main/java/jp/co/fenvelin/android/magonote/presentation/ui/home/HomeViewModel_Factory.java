/*
 * Builds HomeViewModel instances for Dagger from two providers, one for a Context and one for a
 * DbUseCase. get() resolves both providers on each call and hands the values to the constructor,
 * so every call yields a fresh view model.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DbUseCase> dbUseCaseProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dbUseCaseProvider = dbUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // The Context is fetched first, matching the constructor's argument order.
    return newInstance(contextProvider.get(), dbUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    return new HomeViewModel_Factory(contextProvider, dbUseCaseProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers.
   */
  public static HomeViewModel newInstance(Context context, DbUseCase dbUseCase) {
    return new HomeViewModel(context, dbUseCase);
  }
}
