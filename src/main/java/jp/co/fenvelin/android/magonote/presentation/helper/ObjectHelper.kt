/*
 * Provides null checks and checked casts that throw NullPointerException or ClassCastException
 * instead of returning a fallback value.
 */
package jp.co.fenvelin.android.magonote.presentation.helper

import java.util.Objects

object ObjectHelper {

    fun <T> requireTheClass(clazz: Class<T>, obj: Any?): T {
        requireNonNull(clazz)
        requireNonNull(obj)

        // Example: requireTheClass(String::class.java, 5) throws "this is not String."
        return if (clazz.isInstance(obj)) {
            @Suppress("UNCHECKED_CAST")
            obj as T
        } else {
            throw ClassCastException("this is not " + clazz.simpleName + ".")
        }
    }

    fun <T> requireNonNull(obj: T): T {
        return Objects.requireNonNull(obj)
    }
}
