/*
 * Backs the home screen. It loads the displayed grandchildren and the user from DbUseCase inside
 * viewModelScope, and reads events and trivia from EventRepository. It also manages six image
 * slots for one selected grandchild. The calls must come in order: loadGrandChildList must have
 * set a value before setSelectedChild, and setSelectedChild must come before getImageList.
 * updateImageList and saveImageList then work on the slot list that getImageList built.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import jp.co.fenvelin.android.magonote.const_.WebViewType
import jp.co.fenvelin.android.magonote.domain.usecase.db.DbUseCase
import jp.co.fenvelin.android.magonote.entities.EventData
import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.eventbus.WebViewEvent
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildImageEntity
import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.livedata.BaseLiveData
import jp.co.fenvelin.android.magonote.presentation.livedata.BaseViewModel
import jp.co.fenvelin.android.magonote.presentation.livedata.ResultWrapper
import jp.co.fenvelin.android.magonote.repositories.EventRepository
import jp.co.fenvelin.android.magonote.utils.Bus
import jp.co.fenvelin.android.magonote.utils.Logger
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val context: Context,
    private val dbUseCase: DbUseCase
) : BaseViewModel() {

    private val eventRepository = EventRepository(context)
    val grandChildMutableList: BaseLiveData<List<GrandChildModel>> = BaseLiveData()
    val eventList: BaseLiveData<List<EventData>> = BaseLiveData()
    val userInfo: BaseLiveData<UserModel> = BaseLiveData()
    val saveImageListComplete: BaseLiveData<Int> = BaseLiveData()
    private lateinit var selectedChild: GrandChildModel
    var selectedChildImageList: BaseLiveData<List<GrandChildImageEntity>> = BaseLiveData()

    fun loadGrandChildList() {
        viewModelScope.launch {
            // Only a Success with a non-null response updates the list. Any other result leaves
            // the current value unchanged.
            when (val result = processCall { dbUseCase.findDisplayGrandChild() }) {
                is ResultWrapper.Success -> {
                    result.response?.let {
                        grandChildMutableList.postValue(it)
                    }
                    return@launch
                }
                else -> {}
            }
        }
    }


    fun getDisplayEventList() {
        // Runs on the caller's thread. It keeps only the events flagged is_show_event_list.
        eventList.postValue(eventRepository.getEventList().filter { it.is_show_event_list })
    }

    fun getEvent(grandChild: GrandChildModel):Pair<String, String> {
        return eventRepository.getNextEvent(grandChild)
    }

    fun getTrivia(grandChild: GrandChildModel):String {
        return eventRepository.getTrivia(grandChild)
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            when (val result = processCall { dbUseCase.findUser() }) {
                is ResultWrapper.Success -> {
                    Logger.d("### findUser:[${result.response}] ###")
                    // The response is asserted non-null, so a Success carrying null throws inside
                    // the coroutine.
                    userInfo.postValue(result.response!!)
                }
                else -> {}
            }
        }
    }

    fun onWebViewClick(typeName: String) {
        Bus.send(WebViewEvent(WebViewType.fromType(context, typeName)))
    }

    fun setSelectedChild(position: Int) {
        // Throws if the list has no value yet or if position is outside it.
        selectedChild = grandChildMutableList.value!![position]
    }

    // Builds six image slots (index 0..5), filling indexes without a stored image with an empty entry
    fun getImageList() {
        val imageList = selectedChild.imageList
        val imageIndexList = if(imageList.isEmpty()) emptyList() else imageList.map { it.imageIndex }.toList()
        // The range starts at 0, so index and i are equal. For example, if images are stored at
        // indexes 1 and 4, slots 1 and 4 get the stored entity (the last one when an index
        // repeats). Slots 0, 2, 3 and 5 get a new entity with a null id, the child's id and an
        // empty url.
        selectedChildImageList.postValue((0..5).mapIndexed { index, i ->
           if(imageIndexList.contains(i.toLong()))
               imageList.last { it.imageIndex == i.toLong() }
            else
                GrandChildImageEntity(null, selectedChild.grandChild!!.grandchildId!!, i.toLong(), "")
        })
    }

    fun updateImageList(uri: String, position: Int) {
        // Replaces the url of the slot whose imageIndex equals position. If no slot list exists
        // yet, nothing is posted.
        val updatedList:List<GrandChildImageEntity> = selectedChildImageList.value?.map {
            if (it.imageIndex == position.toLong()) it.copy(url = uri) else it
        }?:return
        selectedChildImageList.postValue(updatedList)
    }

    fun saveImageList() {
        // Empty slots are skipped, so only slots with a url are saved.
        val savePairItem = selectedChildImageList.value?.filter {
            !it.url.isNullOrEmpty()
        }
        if(savePairItem.isNullOrEmpty()) return
        viewModelScope.launch {
            // Saves run one at a time in slot order. Images saved before a failure stay saved.
            savePairItem.forEach {
                // 保存に失敗したら、保存済みとして表示・通知しない
                if (processCall {  dbUseCase.updateGrandChildImage(it) } !is ResultWrapper.Success) return@launch
            }
            grandChildMutableList.value?.let {
                grandChildMutableList.postValue(it.map {childInfo->
                    if(childInfo.grandChild?.grandchildId == selectedChild.grandChild?.grandchildId)
                        // The matching child's image list becomes only the saved entries, without
                        // the empty slots.
                        childInfo.copy(imageList = savePairItem)
                    else
                        childInfo
                })
                // Posts how many images were saved. This happens only when the grandchild list has
                // a value.
                saveImageListComplete.postValue(savePairItem.size)
            }
        }
    }
}
