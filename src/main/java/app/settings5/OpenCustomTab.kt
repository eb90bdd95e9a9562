package app.settings5

import android.content.Context
import android.net.Uri

/** Opens url in a Custom Tab without a warmed-up session (a plain browser where no Custom Tabs provider is). */
fun Context.openCustomTab(url: Uri) = CustomTabsHelper.openCustomTab(this, null, url)
