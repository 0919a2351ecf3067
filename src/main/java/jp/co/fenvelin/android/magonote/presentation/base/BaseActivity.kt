/*
 * Provides the base activity for the app's screens. It wraps the context for ViewPump and calls
 * Auth on every start. In onCreate it subscribes to WebViewEvent on the shared Bus and turns each
 * event into a navigation to the web-view destination with the matching page URL. The subscription
 * is registered against the activity and released through Bus.unregister in onDestroy. For the
 * inquiry page, it builds a URL that carries app and device details as encoded query parameters.
 */
package jp.co.fenvelin.android.magonote.presentation.base

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.const_.WebViewType
import jp.co.fenvelin.android.magonote.eventbus.WebViewEvent
import jp.co.fenvelin.android.magonote.presentation.ui.home.setting.SettingFragmentDirections
import jp.co.fenvelin.android.magonote.presentation.ui.start.user_register.UserRegisterFragmentDirections
import jp.co.fenvelin.android.magonote.service.firebase.Auth
import jp.co.fenvelin.android.magonote.utils.Bus
import jp.co.fenvelin.android.magonote.utils.Logger
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import jp.co.fenvelin.android.magonote.utils.registerInBus

abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        // The wrap has to happen in attachBaseContext, before any view is inflated, so that
        // ViewPump interceptors see every inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each activity instance subscribes once, here, to match the single unregister in
        // onDestroy.
        setEventRegister()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, not only the first launch.
        Auth.execute {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }

    private fun setEventRegister() {
        // WebView表示
        Bus.bus.ofType(WebViewEvent::class.java)?.subscribe { event ->
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?
            navHostFragment?.navController?.let { navController ->
                Logger.d("### WebViewEvent:[${event.type}] ###")
                // The INIT types navigate through actions of the user-register screen, and the
                // SETTING and QUESTION types through actions of the settings screen.
                // NavController.navigate throws IllegalArgumentException when the current
                // destination does not own the action. Event types not listed, or a missing nav
                // host, are dropped silently.
                when (event.type) {
                    WebViewType.TERMS_SERVICE_INIT -> navController.navigate(UserRegisterFragmentDirections.actionUserRegisterToWebView("https://corp.sample-maker.example/terms"))
                    WebViewType.TERMS_SERVICE_SETTING -> navController.navigate(SettingFragmentDirections.actionSettingToWebView("https://corp.sample-maker.example/terms"))
                    WebViewType.PRIVACY_POLICY_INIT -> navController.navigate(UserRegisterFragmentDirections.actionUserRegisterToWebView("https://corp.sample-maker.example/privacy-policy"))
                    WebViewType.PRIVACY_POLICY_SETTING -> navController.navigate(SettingFragmentDirections.actionSettingToWebView("https://corp.sample-maker.example/privacy-policy"))
                    // The inquiry URL is built fresh for each event, so it reflects the current
                    // user ID.
                    WebViewType.QUESTION -> navController.navigate(SettingFragmentDirections.actionSettingToWebView(getContactUrl()))
                }
            }
        }?.registerInBus(this)
    }

    // お問い合わせURLの作成
    private fun getContactUrl(): String {
        // Nullable because PackageInfo.versionName can be null; in that case the report reads
        // "AppVersion: null".
        var versionName: String?
        val deviceInfo: String
        var url: String
        try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            versionName = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // ダミーとして "?.?.?"をセット
            versionName = "?.?.?"
        }
        // trimIndent strips the shared indentation, which leaves blank lines before the labelled
        // details, one per line, for example "Device: Pixel 7" and "OSVersion: 34".
        deviceInfo = String.format("""
                    
                    
                    AppName: %s
                    AppVersion: %s
                    Device: %s
                    OSVersion: %d
                    userId: %s""".trimIndent(),
                getString(R.string.app_name),
                versionName,
                Build.MODEL,
                Build.VERSION.SDK_INT,
                PrefUtil(this).getString(PrefUtil.PREF_KEY_MY_USER_ID))
        // The base URL already has a query string, so every added parameter is joined with "&".
        url = "https://media.sample-maker.example/lp/app_qa?appName=mago"
        // URLEncoder form-encodes the multi-line report: spaces become "+" and line breaks become
        // %0A.
        try {
            url = String.format("%s&%s&%s",
                    url,
                    "address=" + URLEncoder.encode("support@sample-maker.example", "UTF-8"),
                    "deviceInfo=" + URLEncoder.encode(deviceInfo, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            // If encoding fails, the link is still returned, with deviceInfo left empty.
            url = String.format("%s&%s&%s",
                    url,
                    "address=" + URLEncoder.encode("support@sample-maker.example", "UTF-8"),
                    "deviceInfo=")
        }
        return url
    }
}
