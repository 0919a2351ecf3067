/*
 * Wraps the platform WebView so that it starts with JavaScript, DOM storage, databases,
 * geolocation, gesture zoom and multiple windows enabled, and sends every navigation through its
 * own client. For each URL the client either hands it to another app through an Intent (dynamic
 * links, store links, mailto, known sibling-app links) or loads it in this view, after asking an
 * optional listener first. Page start, page finish and redirects are reported to that listener.
 * Until setListener is called, these events are dropped and the view loads ordinary URLs itself.
 */
package jp.co.fenvelin.android.magonote.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient


class PRWebView(context: Context?, attributeSet: AttributeSet) : WebView(context!!, attributeSet) {
    val FILECHOOSER_RESULTCODE = 10000
    val INTENT_CODE = 10001
    /**
     * Matched exactly or as a parent domain: "api.sample-maker.example" matches through the
     * leading-dot suffix check, while "xsample-maker.example" matches neither test.
     */
    private val AUTH_HOST = "sample-maker.example"

    private var mUploadMessage: ValueCallback<Uri>? = null


    private var mHeader: Map<String, String>? = null
    private var mImg: String? = null
    private var mData: String? = null


    init {
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        setVerticalScrollbarOverlay(true)
        setHorizontalScrollbarOverlay(true)
        setHorizontalScrollbarOverlay(true)

        // Wide viewport plus overview mode lays a page out at its declared width and opens it
        // zoomed out to fit the screen. Pinch zoom stays on while the on-screen zoom buttons are
        // hidden.
        with(settings) {
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            builtInZoomControls = true

            domStorageEnabled = true
            setAppCacheEnabled(true)
            databaseEnabled = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            setSupportMultipleWindows(true)
            displayZoomControls = false
        }

        // Without this client, link taps would get the default WebView handling and would never
        // reach doOverrideUrlLoading or the listener.
        webViewClient = PRWebViewClient()
    }

    /**
     * An inner class, so it can reach the outer view's listener, context and loadUrl.
     */
    inner class PRWebViewClient : WebViewClient() {
        // Link prefixes that open (or offer in the store) one of the sibling apps, keyed to their package names
        private val appList = object : HashMap<String, String>() {
            init {
                put("https://media.apps.example/app_market?name=ninshin", "jp.co.fenvelin.android.ninshin")
                put("https://media.apps.example/app_market?name=jintsu", "jp.co.fenvelin.android.jintsu")
                put("https://media.apps.example/app_market?name=jyunyuhnote", "jp.co.fenvelin.android.babynote")
                put("https://media.apps.example/app_market?name=step_rinyushoku", "jp.co.fenvelin.android.stepbabyfood")
                put("https://media.apps.example/app_market?name=lovebaby", "jp.co.fenvelin.android.love_baby")
                put("https://media.apps.example/app_market?name=sleep_baby", "jp.co.fenvelin.android.gussurinbaby")
                put("https://media.apps.example/app_market?name=sleep", "jp.co.fenvelin.android.gussurin")
                put("https://media.apps.example/app_market?name=ketsuatsu", "jp.co.fenvelin.android.bpnote")
                put("https://media.apps.example/app_market?name=okusuri", "jp.co.fenvelin.android.okusurinote")
                put("https://media.apps.example/app_market?name=tsuuin_note", "jp.karadanote.tsuin_note")
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            listener?.onPageStartedLogic(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            listener?.onPageFinishedLogic(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Both overloads go to the same method, so the request-based and string-based
            // callbacks take one path.
            return doOverrideUrlLoading(view, request?.url.toString())
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return doOverrideUrlLoading(webView, url)
        }

        /**
         * Returns false only for a null URL, which leaves loading to WebView. Every other URL
         * returns true, because this method has already sent it to another app or loaded it with
         * loadUrl.
         */
        private fun doOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            if (url == null) {
                return false
            }

            // The data URI inside a dynamic-link intent URI is relaunched as a plain VIEW intent.
            // If parsing fails, there is no data string, or startActivity throws, the exception is
            // swallowed and control falls to the final return true, so nothing is loaded.
            if (url.startsWith("intent://") && url.contains("page.link")) {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        val packageUrl = intent.dataString
                        if (packageUrl != null) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl));
                            context.startActivity(intent);

                            if (listener != null) {
                                listener!!.onRedirect(url, true)
                            }

                            return true;
                        }
                    }
                } catch (e: Exception) {
                }
            } else if (url.startsWith("market:") || url.contains("page.link")) {
                // Handles store links and any page.link URL not caught above. onRedirect reports
                // it as a market redirect even when startIfHandled found no app.
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startIfHandled(intent)
                listener?.onRedirect(url, true)


                return true;
            } else if (url.startsWith("mailto:")) {
                // SENDTO with a mailto URI opens a mail composer. The page itself never navigates.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
                startIfHandled(intent)
                return (true)

            } else if (!openApp(url)) {
                // For ordinary URLs the listener gets the first say. If it returns true, it has
                // handled the URL. If it returns false, this view loads the URL.
                if (listener != null) {
                    if (!listener!!.shouldOverrideUrlLoadingLogic(webView!!, url)) {
                        loadUrl(url)
                    }
                } else {
                    loadUrl(url)
                }
            }


            return true;
        }

        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            // The built-in credentials are only for the app's own site; any other host gets the default answer (cancel)
            if (host == AUTH_HOST || host.endsWith(".$AUTH_HOST")) {
                handler.proceed("BASIC_AUTH_USER", "BASIC_AUTH_PASSWORD")
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        // メールやストアのアプリがない端末では何もしない
        private fun startIfHandled(intent: Intent) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        /**
         * Returns true whenever the URL matches a known prefix, whether the app launched, the
         * store opened or nothing happened. Returning false sends the caller on to normal loading.
         */
        private fun openApp(url: String): Boolean {
            // Longest prefix first: "sleep_baby" links also start with the "sleep" prefix
            for (app in appList.keys.sortedByDescending { it.length }) {
                if (url.startsWith(app)) {
                    val packageName = appList[app]
                    try {
                        // getPackageInfo throws NameNotFoundException for an app that is not
                        // installed, which switches to the store fallback below.
                        context.packageManager.getPackageInfo(packageName.toString(), PackageManager.GET_META_DATA)
                        context.startActivity(context.packageManager.getLaunchIntentForPackage(packageName.toString()))
                    } catch (e: PackageManager.NameNotFoundException) {
                        val marketUri = Uri.parse("market://details?id=$packageName")
                        val marketIntent = Intent(Intent.ACTION_VIEW).setData(marketUri)
                        startIfHandled(marketIntent)
                    }
                    return true
                }
            }
            return false
        }
    }


    /**
     * Every callback reads this through a null-safe call or a null check, so a null listener means
     * those events are skipped.
     */
    private var listener: Listener? = null
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * shouldOverrideUrlLoadingLogic returns true when the implementer has handled the URL itself,
     * which keeps this view from loading it.
     */
    interface Listener {
        fun onPageStartedLogic(view: WebView?, url: String?, favicon: Bitmap?)
        fun onPageFinishedLogic(view: WebView?, url: String?)
        fun onRedirect(url: String?, isMarket: Boolean)
        fun onLoadChat()
        fun shouldOverrideUrlLoadingLogic(webView: WebView?, url: String?): Boolean
    }

}
