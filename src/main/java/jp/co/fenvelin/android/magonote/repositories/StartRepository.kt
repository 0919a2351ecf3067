/*
 * Gives the start screen one entry point for its network and setup work. A Retrofit client, built
 * once per instance, answers the guest-code check synchronously. Every other method builds a fresh
 * StartViewModelOnAgreeClick*Closure from its arguments and suspends on its invoke. Apart from the
 * context and the client, the repository keeps nothing between calls. Results therefore flow back
 * through the caller, which must pass each step's output, such as a document id or a ResultWrapper
 * of guest-code data, into the next step itself.
 */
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
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickGrandChildListClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickGuestCodeDataClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSaveChildrenClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSaveNewUserClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSaveUserResultClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetChildrenResultClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetDekitayoResultClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetUserResultClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickSetUserResultWithPushTokenClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickUserDocumentIdClosure
import jp.co.fenvelin.android.magonote.presentation.ui.start.StartViewModelOnAgreeClickUserDocumentIdResultClosure
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

class StartRepository(val context: Context) {
    private val api: IApiService

    init {
        // The base URL comes from the magonote.server system property when it is set, and
        // otherwise from the default host. Retrofit requires a base URL ending in a slash, so a
        // property value without one makes build() throw while the repository is being
        // constructed.
        this.api = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("magonote.server") ?: "https://functions-host.example/")
            .build()
            .create<IApiService>(IApiService::class.java)
    }

    /**
     * Blocks the calling thread on execute(), so on Android it has to run off the main thread.
     * Returns null in two cases: any exception while sending or parsing, and a non-2xx response,
     * whose body() Retrofit gives as null. Callers cannot tell these two cases apart from the
     * result.
     */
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
    suspend fun userDocumentId() = StartViewModelOnAgreeClickUserDocumentIdClosure().invoke()

    /**
     * Takes the document id still wrapped in a ResultWrapper. The later steps take a plain String,
     * which the caller must unwrap first.
     */
    suspend fun setUserResult(
        userDocumentId: ResultWrapper<String>,
        userName: String,
        viewModel: StartViewModel,
        shareScope: ShareScope
    ) = StartViewModelOnAgreeClickSetUserResultClosure(userDocumentId, userName, viewModel, shareScope).invoke()

    suspend fun saveNewUser(viewModel: StartViewModel, userName: String) =
        StartViewModelOnAgreeClickSaveNewUserClosure(viewModel, userName).invoke()

    suspend fun userDocumentIdResult() = StartViewModelOnAgreeClickUserDocumentIdResultClosure().invoke()

    /**
     * The id is boxed in a new AtomicReference on each call. Anything the closure stores into that
     * reference stays inside this one closure and does not reach the caller or any later step
     * through it.
     */
    suspend fun guestCodeData(viewModel: StartViewModel, userDocumentId: String, userName: String) =
        StartViewModelOnAgreeClickGuestCodeDataClosure(
            viewModel,
            AtomicReference<String?>(userDocumentId),
            userName
        ).invoke()

    /**
     * Boxes the id in a new AtomicReference in the same way as guestCodeData, so nothing is shared
     * with earlier calls. The push token and guest-code result are passed through unchanged.
     */
    suspend fun setUserResultWithPushToken(
        userDocumentId: String,
        userName: String,
        guestCodeData: ResultWrapper<GuestCodeData>,
        shareScope: ShareScope,
        token: String
    ) = StartViewModelOnAgreeClickSetUserResultWithPushTokenClosure(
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
    ) = StartViewModelOnAgreeClickSaveUserResultClosure(viewModel, userName, guestCodeData, token).invoke()

    /**
     * Each child is a separate call with its own boxed id. A caller registering several children
     * calls this once per child.
     */
    suspend fun setChildrenResult(userDocumentId: String, child: Children, birthday: Date) =
        StartViewModelOnAgreeClickSetChildrenResultClosure(
            AtomicReference<String?>(userDocumentId),
            child,
            birthday
        ).invoke()

    suspend fun saveChildren(viewModel: StartViewModel, grandChild: GrandChildEntity) =
        StartViewModelOnAgreeClickSaveChildrenClosure(viewModel, grandChild).invoke()

    /**
     * The id is boxed freshly here, as in the other steps. junyuNoteChildrenIdArray is handed over
     * as the same ArrayList object, so any change the closure makes to it is visible to the
     * caller.
     */
    suspend fun setDekitayoResult(
        userDocumentId: String,
        viewModel: StartViewModel,
        guestCodeData: ResultWrapper<GuestCodeData>,
        shareScope: ShareScope,
        junyuNoteChildrenIdArray: ArrayList<String>
    ) = StartViewModelOnAgreeClickSetDekitayoResultClosure(
        AtomicReference<String?>(userDocumentId),
        viewModel,
        guestCodeData,
        shareScope,
        junyuNoteChildrenIdArray
    ).invoke()

    /**
     * Needs only the view model. As with the other steps, its return type is whatever the
     * closure's invoke returns.
     */
    suspend fun grandChildList(viewModel: StartViewModel) =
        StartViewModelOnAgreeClickGrandChildListClosure(viewModel).invoke()
}
