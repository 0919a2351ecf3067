package jp.co.fenvelin.android.magonote.const_

import jp.co.fenvelin.android.magonote.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs under Robolectric so the app's string resources are available.
 */
@RunWith(RobolectricTestRunner::class)
class ConstRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Only the first relationship of the dropdown (パートナー) shares as PARTNER; every other choice, or an unknown one, as OTHER. */
    @Test
    fun shareScopeIsPartnerOnlyForTheFirstRelationship() {
        // "ママ" is not among the dropdown choices; it checks that an unknown choice maps to 1. With
        // four choices the expected list is 0, 1, 1, 1, 1.
        val relationships = context.resources.getStringArray(R.array.relationship_list).toList() + "ママ"
        assertEquals(
            listOf(0) + List(relationships.size - 1) { 1 },
            relationships.map { ShareScope.from(context, it).rawValue },
        )
    }

    /** The link texts of the registration screen and the setting rows name their web page; an unknown text falls back to the terms. */
    @Test
    fun webViewTypeFromTheLinkText() {
        // Bracketed texts are the registration links and bare ones the setting rows. "ヘルプ" has no
        // page of its own and falls back to the settings terms.
        val types = listOf(
            "「利用規約」" to WebViewType.TERMS_SERVICE_INIT,
            "「プライバシーポリシー」" to WebViewType.PRIVACY_POLICY_INIT,
            "利用規約" to WebViewType.TERMS_SERVICE_SETTING,
            "プライバシーポリシー" to WebViewType.PRIVACY_POLICY_SETTING,
            "お問い合わせ" to WebViewType.QUESTION,
            "ヘルプ" to WebViewType.TERMS_SERVICE_SETTING,
        )
        // Comparing whole lists shows every mismatch at once.
        assertEquals(types.map { it.second }, types.map { WebViewType.fromType(context, it.first) })
    }
}
