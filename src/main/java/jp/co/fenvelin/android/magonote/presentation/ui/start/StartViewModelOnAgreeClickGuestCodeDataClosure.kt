/*
 * Defers a guest-code check through viewModel.startRepository as a suspending function object,
 * reading the invite details from the view model and the user document ID from the shared
 * AtomicReference only when invoked.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.entities.GuestCodeData
import java.util.concurrent.atomic.AtomicReference

internal class StartViewModelOnAgreeClickGuestCodeDataClosure(
        private val viewModel: StartViewModel,
        private val userDocumentId: AtomicReference<String?>,
        private val userName: String
) : suspend () -> GuestCodeData {

    override suspend fun invoke(): GuestCodeData {
        // The view model's inviteInfo, the reference's value and the returned GuestCodeData must
        // all be non-null, or a !! throws.
        return viewModel.startRepository.checkGuestCode(
                userDocumentIdOfJunyuNote = viewModel.inviteInfo!!.userDocumentIdOfJunyuNote,
                guestCode = viewModel.inviteInfo!!.guestCode,
                magoUserId = userDocumentId.get()!!,
                magoUserNickname = userName
        )!!
    }
}
