package jp.co.fenvelin.android.magonote.repositories

import android.content.Context
import jp.co.fenvelin.android.magonote.entities.GuestCodeData
import jp.co.fenvelin.android.magonote.entities.GuestCodeRequest
import jp.co.fenvelin.android.magonote.network.IApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StartRepository(val context: Context) {
    private val api: IApiService

    init {
        this.api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://functions-host.example/")
            .build()
            .create<IApiService>(IApiService::class.java)
    }

    fun checkGuestCode(userDocumentIdOfJunyuNote: String, guestCode: String, magoUserId: String, magoUserNickname: String): GuestCodeData? {
        val data: GuestCodeData? = try {
            api.checkGuestCode(GuestCodeRequest(
                    userId = userDocumentIdOfJunyuNote,
                    guestCode = guestCode,
                    magoUserId = magoUserId,
                    magoUserNickname = magoUserNickname
                )
            ).execute().body()
        } catch (e: Exception) {
            null
        }
        return data
    }
}
