/*
 * A callback that parses the stored URL and opens it in a Custom Tab through CustomTabsHelper,
 * passing on the session even when it is null.
 */
package app.settings5

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession

internal class CustomTabsOpener(
    private val context: Context,
    private val url: String
) : Function1<CustomTabsSession?, Unit> {

    override fun invoke(session: CustomTabsSession?) {
        val uri = Uri.parse(url)
        CustomTabsHelper.openCustomTab(context, session, uri)
    }
}
