/*
 * Carries WebFragment's single nullable url argument between a Bundle and a typed object. toBundle
 * and fromBundle use the same "url" key, so a value written by one is read back by the other.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
    val url: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__url)
        }
    }
}
