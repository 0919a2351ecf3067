/*
 * Hosts an in-app browser screen: it inflates a layout with a PRWebView and back and forward
 * buttons, loads the URL passed as a navigation argument, and keeps the button icons in step with
 * the web view's history. A PRWebView listener restyles the buttons after each page finishes and
 * leaves the screen on a market redirect when there is no history. A WebChromeClient opens the
 * system picker for image uploads and sends popup-window navigations into the main web view. The
 * back button walks the web view history first and calls back() only when that history is empty.
 * binding is set in onCreateView and must exist before the callbacks registered in onViewCreated
 * run.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.databinding.FragmentWebBinding
import jp.co.fenvelin.android.magonote.extensions.setOnClickPreListener
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.views.PRWebView

/**
 * A simple [Fragment] subclass.
 */
class WebFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every listener below reads it, so touching it before the view is
     * inflated throws.
     */
    lateinit var binding: FragmentWebBinding
    /**
     * Holds the page's pending upload callback from the moment the picker opens; a newer chooser
     * request resolves the old one with null and takes its place.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    private val args: WebFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentWebBinding.inflate(inflater, container, false)
        // Lets expressions in the layout observe LiveData for as long as this fragment is alive.
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<PRWebView>(R.id.webView).setListener(object : PRWebView.Listener {
            // Returning false leaves every URL to the web view's own loading.
            override fun shouldOverrideUrlLoadingLogic(webView: WebView?, url: String?): Boolean {
                return false
            }

            override fun onRedirect(url: String?, isMarket: Boolean) {
                // Only market redirects react, and only by leaving the screen when the web view
                // has no page to go back to.
                if (isMarket) {
                    if (binding.webView.canGoBack()) {
                    } else {
                        back()
                    }
                }
            }

            override fun onLoadChat() {
            }

            override fun onPageStartedLogic(view: WebView?, url: String?, favicon: Bitmap?) {
            }

            override fun onPageFinishedLogic(view: WebView?, url: String?) {
                if (view == null) return

                // The back icon shows as active whenever a tap would do something: either history
                // exists, or a start URL was given. For example, on the first page of a non-empty
                // args.url, canGoBack is false but the icon is still active.
                if (binding.webView.canGoBack()) {
                    binding.browserBack.setImageResource(R.drawable.browser_back_active)
                } else {
                    if (args.url.isNullOrEmpty()) {
                        binding.browserBack.setImageResource(R.drawable.browser_back)
                    } else {
                        binding.browserBack.setImageResource(R.drawable.browser_back_active)
                    }
                }

                if (binding.webView.canGoForward()) {
                    binding.browserGo.setImageResource(R.drawable.browser_go_active)
                } else {
                    binding.browserGo.setImageResource(R.drawable.browser_go)
                }
            }
        })
        requireView().findViewById<PRWebView>(R.id.webView).setWebChromeClient(object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Double check that we don't have any existing callbacks
                mFilePathCallback?.onReceiveValue(null)
                // Stored so that the picker result can be delivered to the page later.
                mFilePathCallback = filePathCallback

                // Limits the picker to image content that can be opened as a stream.
                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = "image/*"

                startActivityForResult(contentSelectionIntent, INPUT_FILE_REQUEST_CODE)

                // True tells the WebView that the fragment now owns filePathCallback and will
                // answer it.
                return true
            }

            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                // This popup view is never shown; it only catches the new window's first
                // navigation.
                val webViewPopup = WebView(requireContext())
                // Popup navigations are loaded into the fragment's own web view
                webViewPopup.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        requireView().findViewById<PRWebView>(R.id.webView).loadUrl(url)
                        // True stops the popup from loading the URL itself.
                        return true
                    }
                }

                // Handing the popup to the WebView transport and sending the message is what
                // completes the new-window request.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = webViewPopup

                resultMsg.sendToTarget()
                return true
            }
        })
        // Any non-null URL is loaded, including an empty one.
        if (args.url != null) {
            requireView().findViewById<PRWebView>(R.id.webView).loadUrl(args.url!!)
        }

        binding.browserGo.setOnClickPreListener {
            requireView().findViewById<PRWebView>(R.id.webView).goForward()
        }
        // Back steps through page history first; at the first page it leaves the screen.
        binding.browserBack.setOnClickPreListener {
            if (requireView().findViewById<PRWebView>(R.id.webView).canGoBack()) {
                requireView().findViewById<PRWebView>(R.id.webView).goBack()
            } else {
                back()
            }
        }
    }

    companion object {
        /**
         * Tags the image-picker request so its result can be matched to this intent.
         */
        private const val INPUT_FILE_REQUEST_CODE = 10000
    }
}
