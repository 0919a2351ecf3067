/*
 * Defers a Firestore.setDekitayo write for the user document, carrying the invite's
 * userDocumentIdOfJunyuNote (as mamaUserId) and guest code, the family relation from a successful
 * guest-code result, the share scope's raw value and the list of children IDs.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.const_.ShareScope
import jp.co.fenvelin.android.magonote.entities.GuestCodeData
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.service.firebase.Firestore
import java.util.concurrent.atomic.AtomicReference

internal class StartViewModelOnAgreeClickSetDekitayoResultClosure(
        private val userDocumentId: AtomicReference<String?>,
        private val viewModel: StartViewModel,
        private val guestCodeData: ResultWrapper<GuestCodeData>,
        private val shareScope: ShareScope,
        private val junyuNoteChildrenIdArray: ArrayList<String>
) : suspend () -> Unit {

    override suspend fun invoke() {
        // When invoked, the reference value and viewModel.inviteInfo must be non-null and
        // guestCodeData must be a ResultWrapper.Success, or the call throws before writing;
        // forUpdate is false.
        Firestore.setDekitayo(userDocumentId = userDocumentId.get()!!,
                mamaUserId = viewModel.inviteInfo!!.userDocumentIdOfJunyuNote,
                guestCode = viewModel.inviteInfo!!.guestCode,
                familyRelation = (guestCodeData as ResultWrapper.Success).response.familyRelation,
                shareScope = shareScope.rawValue,
                children = junyuNoteChildrenIdArray,
                forUpdate = false)
    }
}
