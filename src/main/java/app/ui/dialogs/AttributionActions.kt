package app.ui.dialogs

import android.content.Context
import android.net.Uri
import app.composables2.OpenLinkAction
import app.settings5.CustomTabsHelper

/** The attribution dialog's OpenStreetMap button: opens OpenStreetMap's copyright page (OpenLinkAction's link 1). */
fun OpenOpenStreetMapAction(context: Context): () -> Unit = OpenLinkAction(context, 1)

/** The attribution dialog's OpenMapTiles button: opens OpenMapTiles' page in a custom tab. */
fun OpenOpenMapTilesAction(context: Context): () -> Unit = {
    CustomTabsHelper.openCustomTab(context = context, session = null, url = Uri.parse("https://openmaptiles.org/"))
}
