package nl.talririx.controllers.activities.base

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.norsavex.ui.deprecatedVersionDialogContent
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import app.settings5.VersionChecker
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches the deprecated version the remote config stores; once this build's version is at or
 * below it, the activity shows the update dialog, which can't be dismissed.
 */
class DeprecatedVersionObserver(private val activity: BaseActivity) {

    private var dialogView: ComposeView? = null

    suspend fun init() {
        AppPreferences(activity.dataStore).deprecatedVersion.flow().distinctUntilChanged().collect { deprecatedVersion ->
            if (dialogView == null && VersionChecker.isVersionAtLeast(currentVersion(), deprecatedVersion)) {
                showUpdateDialog()
            }
        }
    }

    private fun currentVersion(): String =
        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName.orEmpty()

    private fun showUpdateDialog() {
        val uri = Uri.parse("market://details?id=${activity.packageName}")
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        dialogView = ComposeView(activity).apply {
            setContent(deprecatedVersionDialogContent(activity, uri))
        }.also { content.addView(it) }
    }
}
