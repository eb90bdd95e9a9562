/*
 * Builds the browser's WebView. It fills its parent, uses default view and chrome clients, starts
 * with cache and history cleared, and allows DOM storage, JavaScript and windows opened by script.
 */
package inappbrowser.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
internal class WebViewFactory : (Context) -> WebView {
    override operator fun invoke(context: Context) = WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        webViewClient = WebViewClient()
        webChromeClient = WebChromeClient()
        // Passing true also clears disk files, so a new view does not start from earlier pages'
        // cached content.
        clearCache(true)
        clearHistory()

        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
    }
}
