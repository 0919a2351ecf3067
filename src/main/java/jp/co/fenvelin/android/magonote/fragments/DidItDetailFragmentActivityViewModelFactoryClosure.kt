/*
 * Lazily returns the host activity's default ViewModel factory for activity-scoped view models;
 * invoking before the fragment is attached throws.
 */
package jp.co.fenvelin.android.magonote.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DidItDetailFragmentActivityViewModelFactoryClosure(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
