/*
 * Backs the recommendation screen: it loads the list from a repository into LiveData, keeps a
 * per-item "new" flag in preferences keyed by item id, and renders HTML titles. Clicking an item
 * clears its flag and publishes it through adInfo, so later isNewItem calls for that id return
 * false.
 */
package jp.co.fenvelin.android.magonote.viewmodels

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.fenvelin.android.magonote.entities.RecommendListData
import jp.co.fenvelin.android.magonote.repositories.RecommendRepository
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import kotlinx.coroutines.launch

class RecommendViewModel(application: Application): AndroidViewModel(application) {

    private val recommendRepository: RecommendRepository = RecommendRepository(application)
    private val context: Context = application.applicationContext

    val recommendList = MutableLiveData<List<RecommendListData>?>()
    val adInfo = MutableLiveData<RecommendListData>()

    fun loadRecommendList() {
        viewModelScope.launch {
            // This runs on the main dispatcher, so the value is set directly, and a null result is
            // published unchanged.
            recommendList.value = recommendRepository.getRequest()
        }
    }

    fun isNewItem(id: String) : Boolean {
        // Ids that were never clicked have no stored entry, so they default to true.
        return PrefUtil(context).getBoolean(id, true)
    }

    fun clickRecommendItem(selectedAdInfo: RecommendListData) {
        PrefUtil(context).putBoolean(selectedAdInfo.id, false)
        // postValue delivers the item to observers asynchronously on the main thread, unlike the
        // direct assignment used for the list.
        adInfo.postValue(selectedAdInfo)
    }

    fun title(title: String): Spanned {
        // The overload that takes a flag exists from API 24; older versions fall back to the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY)
        }
        return Html.fromHtml(title)
    }
}
