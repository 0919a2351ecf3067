package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.service.firebase.Firestore

// Issues a new user document id from Firestore.
internal class StartViewModelOnAgreeClickUserDocumentIdResultClosure : suspend () -> String {
    override suspend fun invoke(): String {
        // Not cached, so every invoke calls Firestore again.
        return Firestore.createUserDocumentId()
    }
}
