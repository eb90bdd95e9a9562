package app.composables2

import android.content.Context
import android.net.Uri
import app.settings5.CustomTabsHelper
import rge.tech.usuarios.R

class OpenLinkAction(private val context: Context, private val label: Int) : () -> Unit {
    override fun invoke() {
        when (label) {
            0 -> {
                val uri: Uri = Uri.parse(context.getString(R.string.url_traffic_cams_faq))
                // On success the helper's result is passed as the session, and the same URI is
                // opened again through it.
                CustomTabsHelper.launchCustomTabOrFallback(
                    context = context,
                    url = uri,
                    onSuccess = { CustomTabsHelper.openCustomTab(context, it, uri) },
                    uploadSuccessNavigator = null
                )
            }
            else -> {
                val uri: Uri = Uri.parse("http://www.openstreetmap.org/copyright")
                CustomTabsHelper.openCustomTab(
                    context = context,
                    session = null,
                    url = uri
                )
            }
        }
    }
}
