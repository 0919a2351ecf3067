/*
 * Declares the Retrofit endpoints that the app calls: a guest-code check sent as a JSON body, a
 * filtered event list, and a fixed recommendation file. Each method returns an unexecuted Call
 * that the caller must enqueue or execute.
 */
package jp.co.fenvelin.android.magonote.network

import jp.co.fenvelin.android.magonote.entities.DekitayoResponse
import jp.co.fenvelin.android.magonote.entities.GuestCodeData
import jp.co.fenvelin.android.magonote.entities.GuestCodeRequest
import jp.co.fenvelin.android.magonote.entities.RecommendData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * In getDekitayoList, Retrofit repeats the vararg query once per value. For example, ids "a" and
 * "b" produce firebase_id_array[]=a&firebase_id_array[]=b. With no ids, the parameter is left out.
 */
interface IApiService {

    // magonote/ゲストコードチェック
    @POST("checkGuestCodeForMagonote")
    fun checkGuestCode(@Body body: GuestCodeRequest?): Call<GuestCodeData>

    // magonote/できたよAPI
    @GET("api/v1/app_user_events")
    fun getDekitayoList(@Query("app_id") appId: Int, @Query("share_scope") scope: Long, @Query("firebase_id_array[]") vararg firebaseIdArray: String): Call<Array<DekitayoResponse>>

    // magonote/レコメンドAPI
    @GET("mago_ad_700.json")
    fun getRecommendList(): Call<RecommendData>
}
