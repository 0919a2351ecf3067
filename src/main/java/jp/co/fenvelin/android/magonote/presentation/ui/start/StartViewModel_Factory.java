/*
 * Creates StartViewModel instances for Dagger. It keeps providers for a Context and a DbUseCase,
 * and get() pulls one of each on every call and passes them to the StartViewModel constructor.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase;

public final class StartViewModel_Factory implements Factory<StartViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DbUseCase> dbUseCaseProvider;

  public StartViewModel_Factory(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.dbUseCaseProvider = dbUseCaseProvider;
  }

  @Override
  public StartViewModel get() {
    // No instance is kept, so repeated get() calls return distinct view models.
    return newInstance(contextProvider.get(), dbUseCaseProvider.get());
  }

  public static StartViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DbUseCase> dbUseCaseProvider) {
    return new StartViewModel_Factory(contextProvider, dbUseCaseProvider);
  }

  /**
   * For callers holding both dependencies already, this skips provider lookup entirely.
   */
  public static StartViewModel newInstance(Context context, DbUseCase dbUseCase) {
    return new StartViewModel(context, dbUseCase);
  }
}
