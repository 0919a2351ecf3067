/*
 * Defers saving a new local UserEntity built from the given name and the view model's relationship
 * value, with no push token.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.model.UserModel

internal class StartViewModelOnAgreeClickSaveNewUserClosure(
        private val viewModel: StartViewModel,
        private val userName: String
) : suspend () -> UserModel {

    override suspend fun invoke(): UserModel {
        // relationship.value is read when invoked and must be non-null then, or !! throws.
        return viewModel.dbUseCase.saveUser(user = UserEntity(
                name = userName ,
                relation = viewModel.relationship.value!!,
                pushToken = null
        ))
    }
}
