/*
 * Lazily returns the fragment's arguments Bundle, throwing IllegalStateException when none were
 * set.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class DidItDetailFragmentNavArgsClosure(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
