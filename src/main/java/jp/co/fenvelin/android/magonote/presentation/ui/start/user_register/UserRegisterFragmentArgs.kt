/*
 * Carries the optional user data and invitation data into the user registration screen, converting
 * them to and from a navigation Bundle under the keys userInfo and inviteInfo. toBundle stores
 * each value as Parcelable if its class implements Parcelable, otherwise as Serializable, and
 * throws UnsupportedOperationException if the class is neither. fromBundle reads the same keys
 * back and gives null for any key that is absent.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.user_register

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import jp.co.fenvelin.android.magonote.model.UserModel
import jp.co.fenvelin.android.magonote.presentation.ui.start.invite.InviteData

data class UserRegisterFragmentArgs(
    val userInfo: UserModel? = null,
    val inviteInfo: InviteData? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not at the value. A null userInfo is therefore
        // still written under its key and reads back as null.
        if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
            result.putParcelable("userInfo", this.userInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
            result.putSerializable("userInfo", this.userInfo as Serializable?)
        } else {
            throw UnsupportedOperationException(UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(InviteData::class.java)) {
            result.putParcelable("inviteInfo", this.inviteInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InviteData::class.java)) {
            result.putSerializable("inviteInfo", this.inviteInfo as Serializable?)
        } else {
            throw UnsupportedOperationException(InviteData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserRegisterFragmentArgs {
            // The Bundle's class loader is set to this class's loader so that the app's own
            // Parcelable or Serializable values can be unmarshalled when read.
            bundle.classLoader = UserRegisterFragmentArgs::class.java.classLoader
            val __userInfo: UserModel?
            if (bundle.containsKey("userInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UserModel::class.java) || Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
                    // A stored null and a missing key give the same result. A stored value of some
                    // other type fails this cast with ClassCastException.
                    __userInfo = bundle.get("userInfo") as UserModel?
                } else {
                    throw UnsupportedOperationException(UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userInfo = null
            }
            val __inviteInfo: InviteData?
            if (bundle.containsKey("inviteInfo")) {
                if (Parcelable::class.java.isAssignableFrom(InviteData::class.java) || Serializable::class.java.isAssignableFrom(InviteData::class.java)) {
                    __inviteInfo = bundle.get("inviteInfo") as InviteData?
                } else {
                    throw UnsupportedOperationException(InviteData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __inviteInfo = null
            }
            return UserRegisterFragmentArgs(__userInfo, __inviteInfo)
        }
    }
}
