/*
 * Carries the one required grandChild entity between navigation destinations: toBundle writes it
 * under the key "grandChild" and fromBundle reads that key back into a new args object, so a
 * Bundle from toBundle round-trips through fromBundle.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.grandchild_register

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.fenvelin.android.magonote.infra.db.entity.GrandChildEntity

data class GrandChildRegisterFragmentArgs(
        val grandChild: GrandChildEntity
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GrandChildEntity::class.java)) {
            result.putParcelable("grandChild", this.grandChild as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GrandChildEntity::class.java)) {
            result.putSerializable("grandChild", this.grandChild as Serializable)
        } else {
            throw UnsupportedOperationException(GrandChildEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GrandChildRegisterFragmentArgs {
            // Sets the class loader before reading, so the stored entity can be rebuilt with this
            // app's classes.
            bundle.setClassLoader(GrandChildRegisterFragmentArgs::class.java.classLoader)
            val __grandChild : GrandChildEntity?
            if (bundle.containsKey("grandChild")) {
                if (Parcelable::class.java.isAssignableFrom(GrandChildEntity::class.java) || Serializable::class.java.isAssignableFrom(GrandChildEntity::class.java)) {
                    // The nullable cast lets a stored null through so that the next check can
                    // reject it.
                    __grandChild = bundle.get("grandChild") as GrandChildEntity?
                } else {
                    throw UnsupportedOperationException(GrandChildEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__grandChild == null) {
                    throw IllegalArgumentException("Argument \"grandChild\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a null value both throw, so every returned args object holds
                // an entity.
                throw IllegalArgumentException("Required argument \"grandChild\" is missing and does not have an android:defaultValue")
            }
            return GrandChildRegisterFragmentArgs(__grandChild)
        }
    }
}
