/*
 * Defers a Firestore.setUser write with the document ID from the shared AtomicReference, the
 * relation from a successful guest-code result, and the push token passed as a sixth argument.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.const_.ShareScope
import jp.co.fenvelin.android.magonote.entities.GuestCodeData
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.service.firebase.Firestore
import java.util.concurrent.atomic.AtomicReference

internal class StartViewModelOnAgreeClickSetUserResultWithPushTokenClosure(
        private val userDocumentId: AtomicReference<String?>,
        private val userName: String,
        private val guestCodeData: ResultWrapper<GuestCodeData>,
        private val shareScope: ShareScope,
        private val token: String
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Both a non-null reference value and a Success guestCodeData are required when invoked,
        // otherwise !! or the cast throws.
        Firestore.setUser(userDocumentId.get()!!, userName, (guestCodeData as ResultWrapper.Success).response.familyRelation, shareScope.rawValue, false, token)
    }
}
