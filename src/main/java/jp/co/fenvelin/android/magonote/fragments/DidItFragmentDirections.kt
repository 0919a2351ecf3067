/*
 * Builds the navigation action from the month list to the detail screen, carrying one Dekitayo
 * record in the argument Bundle under the key "Dekitayo". Only the companion factory can create
 * the action, because the action class is private and the outer class cannot be constructed.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.entities.Dekitayo

class DidItFragmentDirections private constructor() {
    private data class ActionDidItToDidItDetailFragment(val Dekitayo: Dekitayo) : NavDirections {
        override fun getActionId() = R.id.action_did_it_to_didItDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The storage type is chosen at runtime: Parcelable is tried first, then Serializable,
            // and any other class makes getArguments throw instead of returning a Bundle.
            if (Parcelable::class.java.isAssignableFrom(Dekitayo::class.java)) {
                result.putParcelable("Dekitayo", Dekitayo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Dekitayo::class.java)) {
                result.putSerializable("Dekitayo", Dekitayo as Serializable)
            } else {
                throw UnsupportedOperationException(Dekitayo::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so callers only see the action id and the
         * argument Bundle.
         */
        fun actionDidItToDidItDetailFragment(Dekitayo: Dekitayo): NavDirections =
                ActionDidItToDidItDetailFragment(Dekitayo)
    }
}
