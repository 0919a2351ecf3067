/*
 * Builds the navigation actions that lead from the start fragment: one to the invite screen with
 * no arguments, one to registration with optional user and invite data, and one to the grandchild
 * list with a required user. Each argument class writes its values into a Bundle under "userInfo"
 * and "inviteInfo", the names the destinations read back. It chooses putParcelable or
 * putSerializable by checking at run time which interface the model class implements, and throws
 * UnsupportedOperationException if it implements neither.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteData

/**
 * The private constructor leaves the companion functions as the only way to get actions.
 */
class StartFragmentDirections private constructor() {
  companion object {
    fun actionStartFragmentToInviteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_startFragment_to_inviteFragment)

    fun actionStartFragmentToUserRegisterFragment(userInfo: UserModel?,
        inviteInfo: InviteData?): NavDirections =
        ActionStartFragmentToUserRegisterFragment(userInfo, inviteInfo)

    fun actionStartFragmentToGrandChildListFragment(userInfo: UserModel): NavDirections =
        ActionStartFragmentToGrandChildListFragment(userInfo)
  }

  /**
   * Being a data class, two actions with equal userInfo and inviteInfo compare equal.
   */
  private data class ActionStartFragmentToUserRegisterFragment(
    val userInfo: UserModel?,
    val inviteInfo: InviteData?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_startFragment_to_userRegisterFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The test is on the class, not the value, so a null userInfo still takes the chosen branch
      // and is stored as null; if UserModel is only Serializable, the second branch is used.
      if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
        result.putParcelable("userInfo", this.userInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
        result.putSerializable("userInfo", this.userInfo)
      } else {
        throw UnsupportedOperationException(UserModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Same class test as for userInfo, applied separately, so the two values may go into the
      // Bundle in different ways.
      if (Parcelable::class.java.isAssignableFrom(InviteData::class.java)) {
        result.putParcelable("inviteInfo", this.inviteInfo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(InviteData::class.java)) {
        result.putSerializable("inviteInfo", this.inviteInfo)
      } else {
        throw UnsupportedOperationException(InviteData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionStartFragmentToGrandChildListFragment(
    val userInfo: UserModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_startFragment_to_grandChildListFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
        // The cast is non-null because this action requires a user, unlike the registration
        // action.
        result.putParcelable("userInfo", this.userInfo as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
        result.putSerializable("userInfo", this.userInfo)
      } else {
        throw UnsupportedOperationException(UserModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
