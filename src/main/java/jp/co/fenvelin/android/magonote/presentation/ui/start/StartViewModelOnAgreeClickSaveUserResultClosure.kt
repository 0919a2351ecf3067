/*
 * Builds a UserEntity whose relation comes from a successful guest-code result and whose push
 * token is the given token, then inserts or updates it locally depending on whether the view model
 * already holds a user.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.entities.GuestCodeData
import jp.co.fenvelin.android.magonote.infra.db.entity.UserEntity
import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper

internal class StartViewModelOnAgreeClickSaveUserResultClosure(
        private val viewModel: StartViewModel,
        private val userName: String,
        private val guestCodeData: ResultWrapper<GuestCodeData>,
        private val token: String
) : suspend () -> UserModel {

    // Saves a new local user if none exists yet, otherwise updates the existing one
    override suspend fun invoke(): UserModel {
        return if (viewModel.userInfo?.user == null) {
            // guestCodeData must be a ResultWrapper.Success; any other variant makes the cast
            // throw ClassCastException.
            viewModel.dbUseCase.saveUser(user = UserEntity(
                    name = userName,
                    relation = (guestCodeData as ResultWrapper.Success).response.familyRelation,
                    pushToken = token,
            ))
        } else {
            // On this branch userId and name are kept from the stored user, so the userName passed
            // in is not used; only relation and push token are replaced.
            viewModel.dbUseCase.updateUser(user = UserEntity(
                    userId = viewModel.userInfo!!.user!!.userId,
                    name = viewModel.userInfo!!.user!!.name,
                    relation = (guestCodeData as ResultWrapper.Success).response.familyRelation,
                    pushToken = token,
            ))
        }
    }
}
