/*
 * Final web stage of the Solvotix flow. It builds a JavaScript-enabled WebView that loads the URL
 * held by the activity-scoped UploadState. A link using the app's own scheme sets redirect to
 * true, and the observer on redirect then finishes the activity with its transition. On view
 * creation it also updates the host SolvotixActivity's status bar, hides its image and marks
 * webOpened.
 */
package nl.talririx.controllers.fragments.solvotix

import analytics.logEvent
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.base.fragment.BaseFragment
import app.databinding.ComposeImageBinding
import kotlin.jvm.internal.FunctionAdapter
import nl.talririx.controllers.activities.solvotix.SolvotixActivity
import nl.talririx.fmcore.data.model.StringParam
import app.core.coroutines.ViewUtils
import app.solvotix.ui.UploadState

class SolvotixWebViewFragment: BaseFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = WebView(inflater.context).apply {
        settings.javaScriptEnabled = true
        webChromeClient = WebChromeClient()
        // The qualified this selects the fragment's webViewClient property, not the WebView's own
        // field.
        webViewClient = this@SolvotixWebViewFragment.webViewClient
        loadUrl(viewModel.url.value ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.context.logEvent("solvotix_screen_flow", StringParam("screen", "web"))

        // The lazy cast is null when the host is not an SolvotixActivity, and then the whole
        // block is skipped.
        solvotixActivity.value?.apply {
            updateStatusBarAppearance(false)
            ViewUtils.setVisible((binding as ComposeImageBinding).imageView, false, false)
        }

        viewModel.apply {
            // webOpened is set before tracking, and this flag stays on the shared view model.
            webOpened = true
            redirect.observe(viewLifecycleOwner, WebViewObserver { redirect ->
                if (redirect == true) {
                    activity?.supportFinishAfterTransition()
                }
            })

            track(UploadState.Step.WEB)
        }
    }

    /**
     * Scoped to the activity, so this is the same UploadState instance the upload step filled with
     * the URL.
     */
    private val viewModel: UploadState by activityViewModels()

    /**
     * The cast is only done on first access of value, in onViewCreated, after the fragment is
     * attached.
     */
    private val solvotixActivity = lazy { activity as? SolvotixActivity }

    private val webViewClient = object : WebViewClient() {

        // The app's own scheme marks the end of the web flow
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url
            // Returning true cancels loading of the app-scheme URL; every other URL gets
            // WebViewClient's default handling.
            return if (url?.scheme == "talririx") {
                viewModel.redirect.value = true
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }

    }

    // Observer that forwards every change to the wrapped function
    class WebViewObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
}
