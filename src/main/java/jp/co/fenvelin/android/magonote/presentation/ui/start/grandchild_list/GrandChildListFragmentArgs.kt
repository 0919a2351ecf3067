/*
 * Carries the UserModel argument of the grandchild list screen and moves it into and out of a
 * Bundle. toBundle stores the model as a Parcelable if it is one, and otherwise as a Serializable.
 * fromBundle reads the model back under the "userInfo" key.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.start.grandchild_list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import jp.co.fenvelin.android.magonote.model.UserModel

/**
 * userInfo is non-null. A Bundle that lacks it, or holds null for it, is rejected when read.
 */
data class GrandChildListFragmentArgs(
    val userInfo: UserModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both interfaces is always stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserModel::class.java)) {
            result.putParcelable("userInfo", this.userInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
            result.putSerializable("userInfo", this.userInfo as Serializable)
        } else {
            // Thrown when UserModel implements neither interface, before anything is put in the
            // Bundle.
            throw UnsupportedOperationException(UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GrandChildListFragmentArgs {
            // Uses this class's class loader so the stored UserModel can be rebuilt when the
            // Bundle is read.
            bundle.classLoader = GrandChildListFragmentArgs::class.java.classLoader
            val __userInfo: UserModel?
            if (bundle.containsKey("userInfo")) {
                if (Parcelable::class.java.isAssignableFrom(UserModel::class.java) || Serializable::class.java.isAssignableFrom(UserModel::class.java)) {
                    __userInfo = bundle.get("userInfo") as UserModel?
                    if (__userInfo == null) {
                        throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(UserModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A bundle without "userInfo" fails here. For example, an empty Bundle throws this
                // instead of producing args.
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            return GrandChildListFragmentArgs(__userInfo)
        }
    }
}
