/*
 * Dagger module binding DbUseCase to DbUseCaseImpl, so any injection point asking for DbUseCase
 * receives the implementation.
 */
package jp.co.fenvelin.android.magonote.domain

import dagger.Binds
import dagger.Module
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCaseImpl

@Module
abstract class DomainModule {
    @Binds
    abstract fun bindsDbUseCase(useCase: DbUseCaseImpl): DbUseCase
}
