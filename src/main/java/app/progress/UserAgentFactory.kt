/*
 * Builds a user agent of the form name/versionName(versionCode) (model; Android release(sdkInt))
 * from the configured app name, the given version values and Build fields.
 */
package app.progress

import android.os.Build
import app.analytics.getConfigurationManager

object UserAgentFactory {
    fun buildUserAgent(versionCode: Int, versionName: String): String {
        return String.format(
            "%s/%s(%s) (%s; Android %s(%s))",
            getConfigurationManager().getAppInfo().getAppName(), versionName, versionCode, Build.MODEL,
            Build.VERSION.RELEASE, Build.VERSION.SDK_INT
        )
    }
}
