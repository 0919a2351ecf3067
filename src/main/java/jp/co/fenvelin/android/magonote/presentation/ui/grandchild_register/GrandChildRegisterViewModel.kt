/*
 * Backs the grandchild register screen: the click handlers only post events to LiveData fields the
 * screen observes, and updateGrandChild does the save in a coroutine on viewModelScope. The save
 * writes the child to Firestore, stores the returned document id on the entity, then passes it to
 * dbUseCase. If the Firestore step fails, the local write never runs. Success broadcasts the
 * sorted list over Bus and posts a close event, and each failure posts a string resource to
 * toastMessage.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register

import android.content.Context
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase
import jp.co.fenvelin.android.magonote.eventbus.GrandChildListEvent
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity
import jp.co.fenvelin.android.magonote.presentation.livedata.BaseLiveData
import jp.co.fenvelin.android.magonote.presentation.livedata.BaseViewModel
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.service.firebase.Firestore
import jp.co.fenvelin.android.magonote.utils.Bus
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import kotlinx.coroutines.launch

class GrandChildRegisterViewModel @Inject constructor(private val context: Context, val dbUseCase: DbUseCase) : BaseViewModel() {
    val changeGender = BaseLiveData<Boolean>()
    val changeBirthday = BaseLiveData<String>()
    /**
     * Holds "count,gender"; for example, "3,1" means three grandchildren after saving a child
     * whose gender is 1.
     */
    val grandChildScreenClose = BaseLiveData<String>()
    val grandChildDelete = BaseLiveData<Boolean>()

    fun onBirthdayClick(birthday: String) {
        changeBirthday.postValue(birthday)
    }

    fun onGenderClick() {
        changeGender.postValue(true)
    }

    fun onGrandChildDeleteClick() {
        grandChildDelete.postValue(true)
    }

    /**
     * isDelete reaches only dbUseCase, so the Firestore write runs whatever its value.
     */
    fun updateGrandChild(isDelete: Boolean, grandChild: GrandChildEntity) {
        viewModelScope.launch {

            val myId = PrefUtil(context).getString(PrefUtil.PREF_KEY_MY_USER_ID)
            // The birthday must match yyyy-MM-dd, for example "2020-04-01". If parsing fails, the
            // current date and time is used and the save goes ahead.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN)
            val date = try {
                sdf.parse(grandChild.birthday)
            } catch (err: Exception) {
                Date()
            }

            // Store the child in Firestore first (an edited child updates its own document), then persist it locally with the returned id
            val gender = grandChild.gender ?: 2
            // A null gender is sent as 2 and is also reported as 2 in the close event.
            val childResponse = processCall {
                Firestore.setChildren(myId, grandChild.name, date, gender, grandChild.firebaseId.isNotEmpty(), documentId = grandChild.firebaseId)
            }
            if (childResponse is ResultWrapper.Success) {
                // The returned id overwrites firebaseId on the passed entity itself, so the local
                // write saves it.
                grandChild.firebaseId = childResponse.response
            } else {
                toastMessage.postValue(R.string.user_register_error_message)
                return@launch
            }

            when (val result = processCall { dbUseCase.updateGrandChild(isDelete, grandChild) }) {
                is ResultWrapper.Success -> {
                    val data = result.response
                    // The list is sorted by birthday, and its size becomes the count in the close
                    // event.
                    val grandChilds = data.getSortGrandChildListByBirthday(true)
                    // data.user must be set here, because the !! throws a NullPointerException
                    // otherwise.
                    Bus.send(GrandChildListEvent(data.user!!.userId, grandChilds))

                    grandChildScreenClose.postValue("${grandChilds.size},$gender")
                }
                else -> {
                    // This message differs from the Firestore failure message, so the user can
                    // tell which step failed.
                    toastMessage.postValue(R.string.grandchild_register_error_message)
                }
            }
        }
    }
}
