/*
 * Maps a string flag to whether a link opens in an external browser or the in-app web view.
 */
package jp.co.fenvelin.android.magonote.const_

enum class OpenExternalBrowser(val rawValue: Boolean) {
    SHOULD_OPEN_EXTERNAL_BROWSER(true),
    SHOULD_OPEN_IN_APP_WEBVIEW(false);

    companion object {
        fun from(openExternalBrowser: String): OpenExternalBrowser {
            // Only the exact text "0" picks the in-app web view; every other value opens
            // externally.
            return if (openExternalBrowser == "0"){
                SHOULD_OPEN_IN_APP_WEBVIEW
            } else {
                SHOULD_OPEN_EXTERNAL_BROWSER
            }
        }
    }
}
