/*
 * Defers a Firestore.setChildren write for one child under the user document whose ID is read from
 * the shared AtomicReference at call time, and returns the String that call yields.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.entities.Children
import jp.co.fenvelin.android.magonote.service.firebase.Firestore
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

internal class StartViewModelOnAgreeClickSetChildrenResultClosure(
        private val userDocumentId: AtomicReference<String?>,
        private val child: Children,
        private val birthday: Date
) : suspend () -> String {

    override suspend fun invoke(): String {
        // Name and junyuNoteChildrenId come from the child, birthday is passed separately, gender
        // is fixed at 2 and forUpdate is false.
        return Firestore.setChildren(userDocumentId = userDocumentId.get()!!,
                name = child.name,
                birthday = birthday,
                gender = 2,
                forUpdate = false,
                junyuNoteChildrenId = child.junyuNoteChildrenId)
    }
}
