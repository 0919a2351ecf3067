/*
 * Loads a user's dekitayo records from Firestore on the view model's coroutine scope and publishes
 * them through LiveData for observing screens.
 */
package jp.co.fenvelin.android.magonote.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fenvelin.android.magonote.entities.DekitayoResponseData
import jp.co.fenvelin.android.magonote.repositories.DekitayoRepository
import jp.co.fenvelin.android.magonote.service.firebase.Firestore
import kotlinx.coroutines.launch

class DidItViewModel(application: Application): AndroidViewModel(application) {
    private val dekitayoRepository = DekitayoRepository()
    val dekitayoResponseData: MutableLiveData<List<DekitayoResponseData>?> = MutableLiveData()

    fun getDekitayoData(userDocumentId: String) {
            viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed;
            // a null repository result is published as is, so observers must handle null.
            dekitayoResponseData.value = dekitayoRepository.getRequest(
                Firestore.dekitayo(userDocumentId)
            )
        }
    }
}
