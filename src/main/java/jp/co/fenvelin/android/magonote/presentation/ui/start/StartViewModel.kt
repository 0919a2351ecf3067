/*
 * Backs the first-run registration screen, where the user either starts alone or joins through an
 * invite code. The screen observes the LiveData fields, and onAgreeClick checks the input and then
 * runs a coroutine that chains StartRepository calls. Each call is wrapped in processCall, and any
 * result that is not Success posts the same error toast and ends the flow. A successful run saves
 * the user id and family relation to preferences, sets analytics user properties and posts the
 * saved user on userRegisterComplete.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.const_.ShareScope
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.livedata.BaseLiveData
import jp.co.fenvelin.android.magonote.presentation.livedata.BaseViewModel
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.repositories.StartRepository
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import jp.co.fenvelin.android.magonote.utils.Logger
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Context is used for string resources, preferences, ShareScope and analytics, so every step of
 * the registration flow depends on it.
 */
class StartViewModel @Inject constructor(
    private val context: Context,
    val dbUseCase: DbUseCase
) : BaseViewModel() {

    /**
     * Holds the relation picked by the user. Only the non-invite path reads it, with !!, and
     * showErrorIfNeed must pass first, so it is non-empty there.
     */
    val relationship = BaseLiveData<String>()

    val moveToInvite = BaseLiveData<Boolean>()

    val moveToStart = BaseLiveData<Boolean>()

    /**
     * Carries the saved user to the next screen. It is posted only after every step of either path
     * has succeeded.
     */
    val userRegisterComplete = BaseLiveData<UserModel>()

    val hasNameError = BaseLiveData<Boolean>()

    val hasRelationShipError = BaseLiveData<Boolean>()

    var userInfo: UserModel? = null

    /**
     * Every remote and local registration step goes through this repository, which is built from
     * the context rather than injected.
     */
    val startRepository = StartRepository(context)

    /**
     * 続柄の配列
     */
    val relationshipList: Array<String> =
        context.resources.getStringArray(R.array.relationship_list)

    /**
     * 招待コードへ
     */
    fun onInviteClick() {
        // Only raises a flag for the screen to navigate. The same holds for onStartClick.
        moveToInvite.postValue(true)
    }

    /**
     * 情報のみで開始
     */
    fun onStartClick() {
        moveToStart.postValue(true)
    }

    /**
     * 同意して始める
     */
    fun onAgreeClick(userName: String) {
        // Validation runs before any coroutine starts, so invalid input logs an analytics error
        // event and touches no data.
        if (showErrorIfNeed(userName)) {
            Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_START, AnalyticsConst.ACTION_START_02_02_ERROR)
            return
        }

        // 招待コードありなしで処理を分ける
        viewModelScope.launch {

            // With no invite info, a new user is created from the typed name and the picked
            // relation. Otherwise the user joins with the relation and children taken from the
            // invite code data.
            if (inviteInfo == null) {

                // ユーザーIDの取得
                val userIdResponse = processCall { startRepository.userDocumentId() }
                if (userIdResponse !is ResultWrapper.Success) {
                    // Every failing step in both paths posts this same message, so the toast does
                    // not tell the user which step failed.
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }
                Logger.d("### userDocumentId: ${userIdResponse.response!!}")

                // The share scope comes from the relation the user picked. Validation has already
                // rejected the placeholder, so the !! here does not meet an empty value.
                val shareScope = ShareScope.from(context, relationship.value!!)
                // ユーザー情報の登録
                val userResponse = processCall {
                    // Receives the whole Success wrapper from the id lookup, not just the id
                    // string.
                    startRepository.setUserResult(
                        userIdResponse,
                        userName,
                        this@StartViewModel,
                        shareScope
                    )
                }
                if (userResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }
                Logger.d("### setUserResult: ${userResponse.response!!}")

                // ユーザーIDの端末内保存
                val pref = PrefUtil(context)
                // The id is stored as soon as the remote user record exists, before the local save
                // below.
                pref.putString(PrefUtil.PREF_KEY_MY_USER_ID, userIdResponse.response!!)

                val saveUserResponse = processCall {
                    startRepository.saveNewUser(
                        this@StartViewModel,
                        userName
                    )
                }
                if (saveUserResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }

                // 続柄の端末内保存・分析IDに登録
                PrefUtil(context).putString(PrefUtil.PREF_KEY_MY_FAMILY_RELATION, relationship.value!!)
                Analytics.getInstance()?.setUserProperty(
                    context,
                    AnalyticsConst.UserProperty.FAMILY_RELATION
                )

                // 次画面用にユーザーデータを渡す
                userRegisterComplete.postValue(saveUserResponse.response!!)

            } else {

                // Only the invited path turns loading on here. The invokeOnCompletion handler
                // turns it off on every exit.
                loading.postValue(true)

                Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_INVITED, AnalyticsConst.ACTION_INVITED_02)

                // An id already stored on the device is reused. A new one is fetched only when the
                // stored value is null or empty, and that fetch uses userDocumentIdResult rather
                // than userDocumentId.
                var userId = PrefUtil(context).getString(PrefUtil.PREF_KEY_MY_USER_ID)
                if (userId.isNullOrEmpty()) {

                    // ユーザーIDの取得
                    val userIdResponse = processCall { startRepository.userDocumentIdResult() }
                    if (userIdResponse !is ResultWrapper.Success) {
                        toastMessage.postValue(R.string.user_register_error_message)
                        return@launch
                    }

                    userId = userIdResponse.response!!
                    Logger.d("### userDocumentId: $userId")
                }

                // 招待コードに問い合わせ
                val guestCodeResponse = processCall {
                    startRepository.guestCodeData(
                        this@StartViewModel,
                        userId,
                        userName
                    )
                }

                if (guestCodeResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_INVITED, AnalyticsConst.ACTION_INVITED_05)
                    return@launch
                }
                // The invite data supplies the family relation and the list of children used by
                // all later steps.
                val guestCodeData = guestCodeResponse.response!!

                Logger.d("### guestCodeData: $guestCodeData")
                Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_INVITED, AnalyticsConst.ACTION_INVITED_03)

                // In this path the relation comes from the invite data, which is why
                // showErrorIfNeed skips the relation check when invite info exists.
                val shareScope = ShareScope.from(context, guestCodeData.familyRelation)
                Logger.d("### shareScope: ${guestCodeData.familyRelation}:${shareScope.rawValue}")

                // The messaging token is awaited inside processCall, so a failed token fetch stops
                // registration the same way as a failed repository call.
                val pushTokenResponse = processCall { FirebaseMessaging.getInstance().token.await() }
                if (pushTokenResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }
                val pushToken = pushTokenResponse.response
                Logger.d("### pushToken: $pushToken")

                // ユーザーとpush用の登録
                val userResponse =
                    processCall {
                        // Registers the user together with the push token. It receives the whole
                        // guest code wrapper, and saveUserResult below receives it too.
                        startRepository.setUserResultWithPushToken(
                            userId,
                            userName,
                            guestCodeResponse,
                            shareScope,
                            pushToken
                        )
                    }
                if (userResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }
                Logger.d("### setUserResult: ${userResponse.response!!}")

                // ユーザー登録
                val saveUserResponse = processCall {
                    startRepository.saveUserResult(
                        this@StartViewModel,
                        userName,
                        guestCodeResponse,
                        pushToken
                    )
                }
                if (saveUserResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }

                // A Success wrapper can still carry no user, so this case is treated as a failure
                // too.
                val user = saveUserResponse.response?.user
                if (user == null) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }

                // 続柄の端末内保存・分析IDに登録
                PrefUtil(context).putString(PrefUtil.PREF_KEY_MY_FAMILY_RELATION, guestCodeData.familyRelation)
                Analytics.getInstance()?.setUserProperty(
                    context,
                    AnalyticsConst.UserProperty.FAMILY_RELATION
                )

                // 保存済みのID
                val alreadySavedChildrenIdList = arrayListOf<String>()

                // 日付フォーマット変換
                val guestCodeBirthdayFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN)
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)

                // 孫を登録
                for (grandChild in guestCodeData.children) {

                    // A birthday that cannot be parsed falls back to the current date and time, so
                    // one bad value does not stop the registration.
                    val birthday: Date = try {
                        guestCodeBirthdayFormat.parse(grandChild.birthday)
                    } catch (e: Exception) {
                        Date()
                    }

                    // 保存済みのID
                    alreadySavedChildrenIdList.add(grandChild.junyuNoteChildrenId)

                    // 子供登録
                    val childResponse = processCall {
                        // Each child is registered remotely with the Date value, and the returned
                        // response is then kept on the local entity.
                        startRepository.setChildrenResult(
                            userId,
                            grandChild,
                            birthday
                        )
                    }
                    // A failure here ends the whole flow. Children handled earlier in the loop
                    // stay registered.
                    if (childResponse !is ResultWrapper.Success) {
                        toastMessage.postValue(R.string.user_register_error_message)
                        return@launch
                    }
                    Logger.d("### setChildrenResult: ${childResponse.response!!}")

                    // Links the child to the saved user's id, stores the birthday as "yyyy-MM-dd"
                    // text, and keeps both the remote response and the invite's child id.
                    val grandChildEntity = GrandChildEntity(
                        null,
                        user.userId,
                        grandChild.name,
                        dateFormat.format(birthday),
                        2,
                        childResponse.response,
                        grandChild.junyuNoteChildrenId
                    )

                    // 孫の保存
                    val grandChildResponse = processCall { startRepository.saveChildren(
                        this@StartViewModel,
                        grandChildEntity
                    ) }
                    if (grandChildResponse !is ResultWrapper.Success) {
                        toastMessage.postValue(R.string.user_register_error_message)
                        return@launch
                    }
                }

                // できたよの登録
                val dekitayoResponse = processCall {
                    // Runs only after every child has been saved. It receives the collected child
                    // ids and the share scope.
                    startRepository.setDekitayoResult(
                        userId,
                        this@StartViewModel,
                        guestCodeResponse,
                        shareScope,
                        alreadySavedChildrenIdList
                    )
                }

                if (dekitayoResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }
                Logger.d("### setDekitayoResult: ${dekitayoResponse.response!!}")

                // 孫のリストを取得して件数を確認
                val grandChildListResponse = processCall { startRepository.grandChildList(this@StartViewModel) }
                if (grandChildListResponse !is ResultWrapper.Success) {
                    toastMessage.postValue(R.string.user_register_error_message)
                    return@launch
                }
                // Uses the number of locally listed grandchildren. If that response is null, it
                // falls back to the invite's child count, so three invited children with a null
                // list give 3.
                val count = grandChildListResponse.response?.size
                    ?: guestCodeData.children.size

                // The id is written again because it may have been fetched above rather than read
                // from preferences. The invited flag and child count are stored with it.
                PrefUtil(context).putString(PrefUtil.PREF_KEY_MY_USER_ID, userId)
                PrefUtil(context).putBoolean(PrefUtil.PREF_KEY_INVITED_FROM_JUNYU_NOTE, true)
                PrefUtil(context).putInt(PrefUtil.PREF_KEY_MY_CHILDREN_COUNT, count)
                Analytics.getInstance()?.setUserProperty(
                    context,
                    AnalyticsConst.UserProperty.CHILDREN_COUNT
                )

                // Loading is turned off before the completion event so the screen is no longer
                // busy when it navigates.
                loading.postValue(false)

                // 次画面用にユーザーデータを渡す
                userRegisterComplete.postValue(saveUserResponse.response!!)
            }
        }.invokeOnCompletion { loading.postValue(false) } // 途中で失敗しても読み込み中を解除する
    }

    /**
     * 選択された続柄
     */
    fun getSelectedRelationship(): String {
        // Returns the placeholder text when nothing is picked, and showErrorIfNeed compares
        // against that same text to detect a missing relation.
        return if (relationship.value.isNullOrEmpty()) {
            context.getString(R.string.user_register_screen_relationship_default_text)
        } else {
            relationship.value!!
        }
    }

    /**
     * Returns true when registration must stop. It posts the name error flag in both paths, but
     * posts the relation error flag only when there is no invite.
     */
    private fun showErrorIfNeed(userName: String): Boolean {

        val existingNameError = userName.isEmpty()

        val existingRelationshipError =
            getSelectedRelationship() ==
                    context.getString(R.string.user_register_screen_relationship_default_text)

        // 招待コードの有無で判定を分ける
        if (inviteInfo == null) {
            // name, relationship の判定を出す
            hasNameError.postValue(existingNameError)
            hasRelationShipError.postValue(existingRelationshipError)
            // Both checks are posted before this return, so the screen shows every error at once,
            // not just the first one.
            return existingNameError || existingRelationshipError
        } else {
            // name が 空の場合 nameError
            hasNameError.postValue(existingNameError)
            // With an invite only the name is required, and hasRelationShipError keeps whatever
            // value it held before.
            return existingNameError
        }

    }

}
