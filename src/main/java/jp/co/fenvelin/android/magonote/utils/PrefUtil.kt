/*
 * Wraps one private SharedPreferences file named by PREF_APP_KEY, so every instance reads and
 * writes the same store using the listed key names.
 */
package jp.co.fenvelin.android.magonote.utils

import android.content.Context
import android.content.SharedPreferences

class PrefUtil(context: Context) {
	companion object {
		const val PREF_APP_KEY = "pref_app_key"
        const val PREF_KEY_ANALYTICS_ID = "analytics_id"
		const val PREF_KEY_GUESTCODE = "guestCode"
		const val PREF_KEY_MAMAB_KEY = "mamab_key"
		const val PREF_KEY_INVITED_FROM_JUNYU_NOTE = "invited_from_junyu_note"
		const val PREF_KEY_SHOWN_TRIVIA = "pref_key_show_trivia"
		const val PREF_KEY_SHOWN_RECOMMEND = "pref_key_show_recommend"

		const val PREF_KEY_MY_USER_ID = "my_user_id"
		const val PREF_KEY_MY_FAMILY_RELATION = "my_family_relation"
		const val PREF_KEY_MY_CHILDREN_COUNT = "my_children_count"
		const val PREF_KEY_MY_INVITED_STATUS = "my_invited_status"
	}

	private val prefs: SharedPreferences = context.getSharedPreferences(PREF_APP_KEY, Context.MODE_PRIVATE)

	fun putBoolean(key: String, value: Boolean) {
		val editor = prefs.edit()
		editor.putBoolean(key, value)
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// get right after a put sees the new value.
		editor.apply()
	}

	fun getBoolean(key: String, defValue: Boolean? = null): Boolean {
		return prefs.getBoolean(key, defValue ?: false)
	}

	fun putString(key: String, value: String) {
		val editor = prefs.edit()
		editor.putString(key, value)
		editor.apply()
	}

	fun getString(key: String): String {
		// A missing key yields an empty string, so callers can't tell an unset key from a stored
		// empty one.
		return prefs.getString(key, "")!!
	}

	fun putInt(key: String, value: Int) {
		val editor = prefs.edit()
		editor.putInt(key, value)
		editor.apply()
	}

	fun getInt(key: String): Int {
		// A missing key yields -1.
		return prefs.getInt(key, -1)
	}
}
