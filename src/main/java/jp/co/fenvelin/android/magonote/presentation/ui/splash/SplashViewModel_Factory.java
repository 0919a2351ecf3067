/*
 * Produces SplashViewModel objects for Dagger. A Context provider and a DbUseCase provider are
 * stored once, and then get() resolves each and passes both to the SplashViewModel constructor.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DbUseCase> dbUseCaseProvider;

  public SplashViewModel_Factory(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dbUseCaseProvider = dbUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are read on every call, so no view model is cached or reused here.
    return newInstance(contextProvider.get(), dbUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    return new SplashViewModel_Factory(contextProvider, dbUseCaseProvider);
  }

  /**
   * A static path that bypasses the providers when the caller already has both arguments.
   */
  public static SplashViewModel newInstance(Context context, DbUseCase dbUseCase) {
    return new SplashViewModel(context, dbUseCase);
  }
}
