package jp.co.fenvelin.android.magonote.repositories

import android.content.Context
import jp.co.fenvelin.android.magonote.const_.ShareScope
import jp.co.fenvelin.android.magonote.entities.Children
import jp.co.fenvelin.android.magonote.entities.GuestCodeData
import jp.co.fenvelin.android.magonote.entities.GuestCodeRequest
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.network.IApiService
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModel
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickGrandChildListClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickGuestCodeDataClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickResultClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSaveChildrenClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSaveUserResultClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetChildrenResultClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetDekitayoResultClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetUserResultClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetUserResultClosure1x2
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickUserDocumentIdClosure1x1
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickUserDocumentIdResultClosure1x1
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

class StartRepository(val context: Context) {
    private val api: IApiService

    init {
        this.api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("magonote.server") ?: "https://functions-host.example/")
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

    // StartViewModel.onAgreeClick の各処理（処理内容は StartViewModelOnAgreeClick*Closure）
    suspend fun userDocumentId() = StartViewModelOnAgreeClickUserDocumentIdClosure1x1().invoke()

    suspend fun setUserResult(
        userDocumentId: ResultWrapper<String>,
        userName: String,
        viewModel: StartViewModel,
        shareScope: ShareScope
    ) = StartViewModelOnAgreeClickSetUserResultClosure1x1(userDocumentId, userName, viewModel, shareScope).invoke()

    suspend fun result(viewModel: StartViewModel, userName: String) =
        StartViewModelOnAgreeClickResultClosure1x1(viewModel, userName).invoke()

    suspend fun userDocumentIdResult() = StartViewModelOnAgreeClickUserDocumentIdResultClosure1x1().invoke()

    suspend fun guestCodeData(viewModel: StartViewModel, userDocumentId: String, userName: String) =
        StartViewModelOnAgreeClickGuestCodeDataClosure1x1(
            viewModel,
            AtomicReference<String?>(userDocumentId),
            userName
        ).invoke()

    suspend fun setUserResultWithPushToken(
        userDocumentId: String,
        userName: String,
        guestCodeData: ResultWrapper<GuestCodeData>,
        shareScope: ShareScope,
        token: String
    ) = StartViewModelOnAgreeClickSetUserResultClosure1x2(
        AtomicReference<String?>(userDocumentId),
        userName,
        guestCodeData,
        shareScope,
        token
    ).invoke()

    suspend fun saveUserResult(
        viewModel: StartViewModel,
        userName: String,
        guestCodeData: ResultWrapper<GuestCodeData>,
        token: String
    ) = StartViewModelOnAgreeClickSaveUserResultClosure1x1(viewModel, userName, guestCodeData, token).invoke()

    suspend fun setChildrenResult(userDocumentId: String, child: Children, birthday: Date) =
        StartViewModelOnAgreeClickSetChildrenResultClosure1x1(
            AtomicReference<String?>(userDocumentId),
            child,
            birthday
        ).invoke()

    suspend fun saveChildren(viewModel: StartViewModel, grandChild: GrandChildEntity) =
        StartViewModelOnAgreeClickSaveChildrenClosure1x1(viewModel, grandChild).invoke()

    suspend fun setDekitayoResult(
        userDocumentId: String,
        viewModel: StartViewModel,
        guestCodeData: ResultWrapper<GuestCodeData>,
        shareScope: ShareScope,
        junyuNoteChildrenIdArray: ArrayList<String>
    ) = StartViewModelOnAgreeClickSetDekitayoResultClosure1x1(
        AtomicReference<String?>(userDocumentId),
        viewModel,
        guestCodeData,
        shareScope,
        junyuNoteChildrenIdArray
    ).invoke()

    suspend fun grandChildList(viewModel: StartViewModel) =
        StartViewModelOnAgreeClickGrandChildListClosure1x1(viewModel).invoke()
}
