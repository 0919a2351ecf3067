/*
 * Base ViewModel holding state shared by screens: pending invite data, a list of grandchild
 * entries, toolbar state, and BaseLiveData channels for loading, version-up, error, toast and
 * navigation events. processCall runs a suspend block on the IO dispatcher and turns any exception
 * into ResultWrapper.UnexpectedError, while still letting cancellation of the caller propagate.
 */
package jp.co.fenvelin.android.magonote.presentation.livedata

import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.presentation.base.ToolBarItem
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteData
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel(), LifecycleObserver {
    // InviteData ************************************************************
    var inviteInfo: InviteData? = null

    fun setInviteInfo(userDocumentIdOfJunyuNote: String, guestCode: String) {
        this.inviteInfo = InviteData(
            userDocumentIdOfJunyuNote,
            guestCode
        )
    }

    // GrandChildEntity **************************************************************
    /**
     * 複数のuserに登録されているGrandChildのInfo
     */
    var grandChildList = listOf<GrandChildEntity>()


    /**
     * Copies the given list and appends one GrandChildEntity built from userId alone, so the
     * stored list is always one longer than the input. For example, two entries in gives three,
     * and the last one is the appended entry.
     */
    fun setGrandChildList(userId: Long, grandChildList: List<GrandChildEntity>) {
        val gList = grandChildList.toMutableList()
        gList.add(
            GrandChildEntity(
                parentId = userId
            )
        )
        this.grandChildList = gList
    }

    /** GrandChild ユーザー登録のクリックイベント */
    val moveGrandChildRegister = BaseLiveData<Int>()
    fun onUserRegisterClick(index: Int) {
        moveGrandChildRegister.postValue(index)
    }

    fun getGrandChildName(index: Int): String {
        // index must lie within grandChildList, which includes the entry appended by
        // setGrandChildList; anything else throws IndexOutOfBoundsException.
        return grandChildList[index].name
    }

    // Toolbar ****************************************************************
    val topBarItem = ToolBarItem()

    // ProgressDialog **********************************************************
    val loading = BaseLiveData<Boolean>()

    // VersionUp *************************************************************
    /**
     * バージョンアップをユーザーに促す処理
     */
    val versionUp = BaseLiveData<Intent>()

    // Error Modal ***********************************************************
    val errorMessage = BaseLiveData<Any>()

    // Toast ********************************************************************
    val toastMessage = BaseLiveData<Int>()

    // 画面遷移 ********************************************************************
    /**
     * 次の画面に遷移するLiveData
     */
    val showNextPage = BaseLiveData<Intent>()

    // 共通処理 ********************************************************************
    /**
     * API共通処理 <br/>
     * IOスレッドで実行し、exception が発生した場合は UnexpectedError を返す。
     */
    suspend fun <T> processCall(function: suspend () -> T): ResultWrapper<T> =
        try {
            // withContext moves only the block to Dispatchers.IO; the caller resumes on its own
            // dispatcher with the result.
            ResultWrapper.Success(withContext(Dispatchers.IO) {
                function()
            })
        } catch (e: Exception) {
            // CancellationException is an Exception, so the catch also receives it. If the
            // coroutine is cancelled, ensureActive rethrows here; otherwise the exception is
            // logged and wrapped.
            coroutineContext.ensureActive() // 呼び出し元がキャンセルされた場合はエラーにせずキャンセルを伝える
            ResultWrapper.exceptionWrapper(e)
        }
}
