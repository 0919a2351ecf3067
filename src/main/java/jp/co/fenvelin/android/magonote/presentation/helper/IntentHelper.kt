/*
 * Reads typed extras from a possibly null Intent. The NonNull readers throw
 * IllegalArgumentException when the extra is absent, and the other readers return null or a fixed
 * default. Every method except getNullableSerializableExtra throws NullPointerException for a null
 * intent.
 */
package jp.co.fenvelin.android.magonote.presentation.helper

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/** intentから値を取り出します。 */
object IntentHelper {

    fun getNonNullStringExtra(intent: Intent?, name: String): String {
        // hasExtra alone is not enough: an extra stored as null, or one that is not a String,
        // makes getStringExtra return null, and that case also counts as missing.
        if (!intent!!.hasExtra(name) || intent.getStringExtra(name) == null)
            throw IllegalArgumentException("$name must not null")
        return intent.getStringExtra(name)!!
    }

    fun getNullableStringExtra(intent: Intent?, name: String): String? {
        if (!intent!!.hasExtra(name)) return null
        return intent.getStringExtra(name)
    }

    fun getBooleanExtra(intent: Intent?, key: String): Boolean {
        return intent!!.getBooleanExtra(key, false)
    }

    fun getIntExtra(intent: Intent?, key: String): Int {
        return intent!!.getIntExtra(key, 0)
    }

    fun getIntExtra(intent: Intent?, key: String, defaultValue: Int): Int {
        return intent!!.getIntExtra(key, defaultValue)
    }

    fun <T : Serializable> getNonNullSerializableExtra(intent: Intent?, name: String): T {
        if (!intent!!.hasExtra(name) || intent.getSerializableExtra(name) == null)
            throw IllegalArgumentException("$name must not null")
        @Suppress("UNCHECKED_CAST")
        return intent.getSerializableExtra(name) as T
    }

    fun <T : Serializable> getNullableSerializableExtra(intent: Intent?, name: String): T? {
        @Suppress("UNCHECKED_CAST")
        return intent?.getSerializableExtra(name) as? T
    }

    fun <T : Parcelable> getNonNullParcelableArrayListExtra(intent: Intent?, name: String): ArrayList<T> {
        // Only presence is checked. The non-null assertion on the next line throws
        // NullPointerException if the stored list is null or is not a Parcelable list.
        if (!intent!!.hasExtra(name)) throw IllegalArgumentException("$name must not null")
        return intent.getParcelableArrayListExtra(name)!!
    }
}
