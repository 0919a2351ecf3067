package jp.co.fenvelin.android.magonote.presentation.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 各ViewModelが値を流し（postValue）、画面が監視する（observe / nonNullObserve）LiveData
 */
open class BaseLiveData<T> : MutableLiveData<T>()
