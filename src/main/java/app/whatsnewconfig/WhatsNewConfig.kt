package app.whatsnewconfig

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import nl.talririx.whatsnew.models.UserWhatsNewStats
import nl.talririx.whatsnew.models.WhatsNewTargetInfo
import rge.tech.usuarios.R

/**
 * What the what's-new feature needs from the app: the installed version, where its config is
 * served, and the user's targeting data and statistics.
 */
interface WhatsNewConfig {
    val context: Context

    val versionCode: Int
        get() = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toInt()

    val configUrl: String
        get() = context.getString(R.string.url_whats_new_config)

    fun buildTargetInfo(): WhatsNewTargetInfo

    fun getUserWhatsNewStats(): UserWhatsNewStats
}
