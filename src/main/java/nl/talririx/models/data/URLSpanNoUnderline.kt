/*
 * A link span drawn without an underline that, after the default click handling, posts true to the
 * privacy or terms bus when the URL contains "privacy" or "terms".
 */
package nl.talririx.models.data

import android.text.TextPaint
import android.text.style.URLSpan
import nl.talririx.models.eventbuses.UrlInterceptorBusKt

class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun onClick(widget: android.view.View) {
        super.onClick(widget)
        // Case-sensitive substring checks that are independent, so a URL containing both words
        // posts to both buses.
        if (url.contains("privacy")) {
            UrlInterceptorBusKt.getUrlPrivacyClickedBus().post(true)
        }
        if (url.contains("terms")) {
            UrlInterceptorBusKt.getUrlTermsClickedBus().post(true)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Runs after the default styling, so the link colour stays and only the underline is
        // removed.
        ds.isUnderlineText = false
    }
}
