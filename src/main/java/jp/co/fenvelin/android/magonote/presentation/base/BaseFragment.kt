/*
 * Sends system back presses to the Navigation back stack and finishes the activity once nothing is
 * left to pop; next() moves forward along a NavDirections action.
 */
package jp.co.fenvelin.android.magonote.presentation.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

abstract class BaseFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. It is active only while the fragment
        // is started and is removed when the fragment is destroyed. Because it is created enabled,
        // it replaces the activity's default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                back()
            }
        })
    }

    /**
     * 前の画面に戻る
     * 戻れなかった場合アプリを落とす
     */
    fun back() {
        // popBackStack returns false at the start destination, where there is nothing left to pop.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    /**
     * 次画面へ
     */
    fun next(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
