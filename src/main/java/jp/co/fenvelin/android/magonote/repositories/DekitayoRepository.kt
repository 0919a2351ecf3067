/*
 * Fetches the did-it records for each stored share request from the remote API and maps them into
 * DekitayoResponseData. The Retrofit client is built once per repository, with a Gson converter
 * and a base URL taken from the magonote.server system property when that property is set. The
 * property therefore has to be set before the repository is constructed.
 */
package jp.co.fenvelin.android.magonote.repositories

import java.util.Date
import jp.co.fenvelin.android.magonote.entities.DekitayoRequestData
import jp.co.fenvelin.android.magonote.entities.DekitayoResponseData
import jp.co.fenvelin.android.magonote.network.IApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DekitayoRepository {

    private val api: IApiService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(System.getProperty("magonote.server") ?: "https://api.junyu-note.example/")
        .build()
        .create<IApiService>(IApiService::class.java)

    /**
     * 招待元（授乳ノート）に共有範囲・こどものIDごとにできたよを問い合わせる
     * @param requestList Firestoreに登録したできたよのリクエスト
     * @return できたよの一覧（失敗時はnull）
     */
    suspend fun getRequest(requestList: List<DekitayoRequestData>): List<DekitayoResponseData>? = withContext(Dispatchers.IO) {
        try {
            // The requests run one after another on the IO dispatcher, using blocking execute(),
            // and their lists are joined in request order. If any response has no body, the return
            // leaves withContext and the whole call yields null instead of a partial list.
            requestList.flatMap { request ->
                val response = api.getDekitayoList(APP_ID, request.shareScope, *request.firebaseIdArray.toTypedArray()).execute()
                val body = response.body() ?: return@withContext null
                // Seconds become milliseconds for Date, so 1680000000 becomes 1680000000000.
                // Multiplying by the Long literal keeps the product in Long range.
                body.map {
                    // created_at, record_date はUNIX時間（秒）
                    DekitayoResponseData(
                        firebase_id = it.firebase_id,
                        title = it.title,
                        photoUrl = it.photo_url,
                        note = it.note ?: "",
                        createdAt = Date(it.created_at * 1000L),
                        record_date = Date(it.record_date * 1000L)
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception from a request, from parsing or from mapping is turned into the same
            // null as a missing body.
            null
        }
    }

    companion object {
        /** 授乳ノートAPIでのまごノートのアプリID */
        private const val APP_ID = 2
    }
}
