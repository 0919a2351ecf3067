/*
 * Defers a Firestore.setUser write whose document ID is taken from a successful ResultWrapper
 * rather than an AtomicReference, with the relation from the view model's relationship value.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import jp.co.fenvelin.android.magonote.const_.ShareScope
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.service.firebase.Firestore

internal class StartViewModelOnAgreeClickSetUserResultClosure(
        private val userDocumentId: ResultWrapper<String>,
        private val userName: String,
        private val viewModel: StartViewModel,
        private val shareScope: ShareScope
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Throws if userDocumentId is not a Success or relationship.value is null when invoked;
        // the last argument is false.
        Firestore.setUser((userDocumentId as ResultWrapper.Success).response, userName, viewModel.relationship.value!!, shareScope.rawValue, false)
    }
}
