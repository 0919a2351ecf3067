/*
 * Builds the NavDirections for the two navigations out of user registration: one to the web view
 * carrying a url, one to the grandchild list carrying the user info. Each action pairs a fixed
 * R.id action id with a new Bundle holding its single argument, under the key url or userInfo.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.user_register

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.model.UserModel

class UserRegisterFragmentDirections private constructor() {
  companion object {
    fun actionUserRegisterToWebView(url: String?): NavDirections = ActionUserRegisterToWebView(url)

    fun actionUserRegisterFragmentToGrandChildListFragment(userInfo: UserModel?): NavDirections =
        ActionUserRegisterFragmentToGrandChildListFragment(userInfo)
  }

  private data class ActionUserRegisterToWebView(
    val url: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userRegister_to_webView

    override fun getArguments(): Bundle {
      val result = Bundle()
      // putString accepts null, so a null url is stored as a null value under the key rather than
      // being left out.
      result.putString("url", this.url)
      return result
    }
  }

  private data class ActionUserRegisterFragmentToGrandChildListFragment(
    val userInfo: UserModel?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userRegisterFragment_to_grandChildListFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This follows the same rule as UserRegisterFragmentArgs: Parcelable is tried before
      // Serializable, the choice is made by class rather than by value, and a class that is
      // neither throws.
      if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
        result.putParcelable("userInfo", this.userInfo as Parcelable?)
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
