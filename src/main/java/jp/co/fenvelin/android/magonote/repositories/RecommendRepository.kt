/*
 * Fetches the recommendation list over Retrofit. The response body carries a text field that is
 * itself JSON, and Gson decodes it into AdData, whose ad list is returned.
 */
package jp.co.fenvelin.android.magonote.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.co.fenvelin.android.magonote.entities.AdData
import jp.co.fenvelin.android.magonote.entities.RecommendListData
import jp.co.fenvelin.android.magonote.network.IApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RecommendRepository(val context: Context) {

    /**
     * The magonote.server system property overrides the built-in base URL.
     */
    private val api: IApiService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(System.getProperty("magonote.server") ?: "https://ads.example/uploads/app_ads/mago_note/")
        .build()
        .create<IApiService>(IApiService::class.java)

    /**
     * The blocking execute runs on the IO dispatcher; any exception, or a body with no text,
     * yields null.
     */
    suspend fun getRequest(): List<RecommendListData>? = withContext(Dispatchers.IO) {
        try {
            val response = api.getRecommendList().execute()
            val result: String? = response.body()?.text
            val listType = object: TypeToken<AdData>() {}.type
            Gson().fromJson<AdData>(result, listType)?.ad
        } catch (e: Exception) {
            null
        }
    }
}
