/*
 * Carries the single required Dekitayo navigation argument and converts it to and from a Bundle.
 * toBundle stores it under the key "Dekitayo" as Parcelable or Serializable, and fromBundle reads
 * that same key back, so the key string must match in both methods.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.fenvelin.android.magonote.entities.Dekitayo

data class DidItDetailFragmentArgs(
        val Dekitayo: Dekitayo
) : NavArgs {
    /**
     * Picks the Bundle put method from the value's runtime class; a value that is neither
     * Parcelable nor Serializable throws rather than being dropped.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(this.Dekitayo::class.java)) {
            result.putParcelable("Dekitayo", this.Dekitayo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(this.Dekitayo::class.java)) {
            result.putSerializable("Dekitayo", this.Dekitayo as Serializable)
        } else {
            throw UnsupportedOperationException(this.Dekitayo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DidItDetailFragmentArgs {
            // Setting the loader before reading lets app classes such as Dekitayo be unmarshalled
            // from the bundle.
            bundle.classLoader = DidItDetailFragmentArgs::class.java.classLoader
            val __dekitayo : Dekitayo?
            if (bundle.containsKey("Dekitayo")) {
                if (Parcelable::class.java.isAssignableFrom(Dekitayo::class.java) ||
                        Serializable::class.java.isAssignableFrom(Dekitayo::class.java)) {
                    __dekitayo = bundle.get("Dekitayo") as Dekitayo?
                } else {
                    throw UnsupportedOperationException(Dekitayo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, because the
                // argument is non-null and has no default.
                if (__dekitayo == null) {
                    throw IllegalArgumentException("Argument \"Dekitayo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"Dekitayo\" is missing and does not have an android:defaultValue")
            }
            return DidItDetailFragmentArgs(__dekitayo)
        }
    }
}
