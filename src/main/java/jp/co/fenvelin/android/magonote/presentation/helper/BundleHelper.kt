/*
 * Reads typed values from a Bundle. Every method throws NullPointerException for a null bundle,
 * required keys throw IllegalArgumentException, and the other methods fall back to an empty
 * string, false or 0.
 */
package jp.co.fenvelin.android.magonote.presentation.helper

import android.os.Bundle
import java.io.Serializable

/** Bundle から値を取り出します。 */
object BundleHelper {

    fun getNonNullString(bundle: Bundle?, key: String): String {
        if (!bundle!!.containsKey(key)) throw IllegalArgumentException("$key must not null")
        return bundle.getString(key) ?: throw IllegalArgumentException("$key must not null")
    }

    fun getNullableString(bundle: Bundle?, key: String): String {
        // A missing key and a stored null both give the empty string.
        return bundle!!.getString(key, "")
    }

    fun getBoolean(bundle: Bundle?, key: String): Boolean {
        return bundle!!.getBoolean(key, false)
    }

    fun getInt(bundle: Bundle?, key: String): Int {
        return bundle!!.getInt(key, 0)
    }

    fun <T : Serializable> getNonNullSerializable(bundle: Bundle?, key: String): T {
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses the
        // result.
        if (!bundle!!.containsKey(key)) throw IllegalArgumentException("$key must not null")
        @Suppress("UNCHECKED_CAST")
        return bundle.getSerializable(key) as T
    }
}
