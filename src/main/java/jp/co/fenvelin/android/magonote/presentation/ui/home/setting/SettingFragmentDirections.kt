/*
 * Builds the navigation actions that leave the settings screen. One action carries a
 * GrandChildEntity to the register screen, and the other carries an optional URL to a web view.
 * Each action pairs an action id with a Bundle under the fixed key "grandChild" or "url", and the
 * destination must read the argument under that same key.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home.setting

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity

/**
 * The private constructor means the class is never instantiated; actions are built only through
 * the companion functions.
 */
class SettingFragmentDirections private constructor() {
  companion object {
    fun actionSettingToGrandChildRegisterFragment(grandChild: GrandChildEntity):
        NavDirections = ActionSettingToGrandChildRegisterFragment(grandChild)

    fun actionSettingToWebView(url: String?): NavDirections = ActionSettingToWebView(url)
  }

  private data class ActionSettingToGrandChildRegisterFragment(
    val grandChild: GrandChildEntity
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_setting_to_grandChildRegisterFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. The check runs against the class on every call.
        if (Parcelable::class.java.isAssignableFrom(GrandChildEntity::class.java)) {
          result.putParcelable("grandChild", this.grandChild as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GrandChildEntity::class.java)) {
          result.putSerializable("grandChild", this.grandChild as Serializable)
        } else {
          // This is thrown when getArguments is called, not when the action is created.
          throw UnsupportedOperationException(GrandChildEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
  }

  private data class ActionSettingToWebView(
    val url: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_setting_to_webView

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null url is stored as a null string entry under "url".
        result.putString("url", this.url)
        return result
    }
  }
}
