/*
 * Lazily returns the host activity's ViewModelStore, so view models share the activity's lifetime;
 * invoking before the fragment is attached throws.
 */
package jp.co.fenvelin.android.magonote.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DidItDetailFragmentActivityViewModelStoreClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
