/*
 * Builds the navigation action from the grandchild list screen to the register screen and carries
 * the chosen GrandChildEntity with it. Callers get a NavDirections from the companion factory. The
 * navigation component then reads the action id and the argument Bundle from the private data
 * class.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity

class GrandChildListFragmentDirections private constructor() {
    private data class ActionGrandChildListFragmentToGrandChildRegisterFragment(
        val grandChild: GrandChildEntity
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_grandChildListFragment_to_grandChildRegisterFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested before Serializable, so an entity that implements both is
            // stored as Parcelable under the "grandChild" key. If it implements neither, the
            // exception is thrown only when the arguments are read, not when the action is
            // created.
            if (Parcelable::class.java.isAssignableFrom(GrandChildEntity::class.java)) {
                result.putParcelable("grandChild", this.grandChild as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GrandChildEntity::class.java)) {
                result.putSerializable("grandChild", this.grandChild as Serializable)
            } else {
                throw UnsupportedOperationException(GrandChildEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionGrandChildListFragmentToGrandChildRegisterFragment(grandChild: GrandChildEntity):
                NavDirections = ActionGrandChildListFragmentToGrandChildRegisterFragment(grandChild)
    }
}
