/*
 * Opens a fixed blog article in a Custom Tab through CustomTabsHelper, using the context given at
 * construction.
 */
package galsafen

import android.content.Context
import android.net.Uri
import app.settings5.CustomTabsHelper

class OpenBlogAction(val context: Context) : Function0<Unit> {
    override fun invoke() {
        val url =
            "https://www.traffic-app.example/blog/dit-is-het-verschil-tussen-verkeerscamera-en-flitscamera"
        CustomTabsHelper.openCustomTab(context, null, Uri.parse(url))
    }
}
