/*
 * Defers a local database update of one grand-child entity, passing false as the first argument to
 * dbUseCase.updateGrandChild, and yields the resulting UserModel.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.model.UserModel

internal class StartViewModelOnAgreeClickSaveChildrenClosure(
        private val viewModel: StartViewModel,
        private val grandChild: GrandChildEntity
) : suspend () -> UserModel {

    override suspend fun invoke(): UserModel {
        return viewModel.dbUseCase.updateGrandChild(false, grandChild)
    }
}
