/*
 * Creates DbUseCaseImpl instances for Dagger. get takes a MagoNoteDataBase from the provider and
 * passes it to newInstance, and create and newInstance let callers build the factory or the
 * instance directly.
 */
package jp.co.fenvelin.android.magonote.domain.usecase.db;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.co.fenvelin.android.magonote.infra.db.MagoNoteDataBase;

public final class DbUseCaseImpl_Factory implements Factory<DbUseCaseImpl> {
  private final Provider<MagoNoteDataBase> dbProvider;

  public DbUseCaseImpl_Factory(Provider<MagoNoteDataBase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DbUseCaseImpl get() {
    // Nothing is cached here, so each get call builds a new DbUseCaseImpl.
    return newInstance(dbProvider.get());
  }

  public static DbUseCaseImpl_Factory create(Provider<MagoNoteDataBase> dbProvider) {
    return new DbUseCaseImpl_Factory(dbProvider);
  }

  public static DbUseCaseImpl newInstance(MagoNoteDataBase db) {
    return new DbUseCaseImpl(db);
  }
}
