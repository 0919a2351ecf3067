/*
 * Checks the fallback values two helpers give: IntentHelper.getNullableSerializableExtra yields
 * null for a missing intent, a missing key or a stored null, and BundleHelper.getInt returns
 * stored ints and 0 for an absent key.
 */
package jp.co.fenvelin.android.magonote.presentation.helper

import android.content.Intent
import android.os.Bundle
import jp.co.fenvelin.android.magonote.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies working Intent and Bundle classes, which this JVM test needs.
 */
@RunWith(RobolectricTestRunner::class)
class HelperRulesTest {
    /** Error paths the screens rely on: StartActivity's nullable extras (no intent, no key, a null value) and BirthdaySelectDialog's int arguments. */
    @Test
    fun missingExtrasAreNullAndMissingIntArgumentsZero() {
        assertNull(IntentHelper.getNullableSerializableExtra<UserModel>(null, "USER_INFO_KEY"))
        assertNull(IntentHelper.getNullableSerializableExtra<UserModel>(Intent(), "USER_INFO_KEY"))
        assertNull(IntentHelper.getNullableSerializableExtra<UserModel>(Intent().putExtra("USER_INFO_KEY", null as UserModel?), "USER_INFO_KEY"))
        val args = Bundle().apply { putInt("YEAR_KEY", 2023) }
        // The stored 2023 comes back unchanged, and the absent month key reads as 0.
        assertEquals(listOf(2023, 0), listOf(BundleHelper.getInt(args, "YEAR_KEY"), BundleHelper.getInt(args, "MONTH_KEY")))
    }
}
