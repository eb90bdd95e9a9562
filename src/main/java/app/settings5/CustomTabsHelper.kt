package app.settings5

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import rge.tech.usuarios.R
import app.solvotix.ui2.UploadSuccessNavigator

/**
 * Helper class for opening Custom Tabs
 */
object CustomTabsHelper {

    /**
     * Open a link in a Custom Tab
     *
     * @param context the context used to start the activity
     * @param session an optional Custom Tabs session
     * @param url the uri to present in a Custom Tab
     */
    @JvmStatic
    fun openCustomTab(context: Context, session: CustomTabsSession?, url: Uri) {
        // If we don't have a CustomTabs provider (e.g. Chrome) we start a normal view Intent.
        if (session == null && !hasCustomTabsService(context)) {
            context.startActivity(Intent(Intent.ACTION_VIEW, url))
            return
        }

        // A caller's session is reused so its warmed-up connection serves the tab. Without one the
        // tab launches unbound.
        val customTabsBuilder = if (session != null) CustomTabsIntent.Builder(session) else CustomTabsIntent.Builder()
        val customTabColorParams = CustomTabColorSchemeParams.Builder().setToolbarColor(ContextCompat.getColor(context, R.color.primaryColor)).build()
        val customTabsIntent = customTabsBuilder.setDefaultColorSchemeParams(customTabColorParams).build()

        val intentFlags = customTabsIntent.intent.flags
        // OR-ing keeps the flags the builder already set and adds SINGLE_TOP, so an existing top
        // instance is reused instead of stacked.
        customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or intentFlags
        customTabsIntent.launchUrl(context, url)
    }

    /**
     * Open a link in a Custom Tab.
     */
    fun launchCustomTabOrFallback(context: Context, url: Uri, onSuccess: (CustomTabsSession?) -> Unit, uploadSuccessNavigator: UploadSuccessNavigator?) {
        // With no provider the caller gets a null session and must fall back to a plain view
        // intent.
        if (!hasCustomTabsService(context)) {
            onSuccess(null)
            return
        }

        val warmupCallback = CustomTabsWarmupCallback(onSuccess, url, uploadSuccessNavigator)
        // Binding targets only the Chrome package, even when hasCustomTabsService found some other
        // provider. If that package cannot be bound, the null-session path below runs.
        val bound = CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", CustomTabsConnection(warmupCallback))

        // Invoke the callback without a session if binding failed.
        if (!bound) {
            warmupCallback(null)
        }
    }

    /**
     * Check if a service exists on the device that handles Custom Tabs.
     */
    fun hasCustomTabsService(context: Context): Boolean {
        val packageManager = context.packageManager
        // Any http URL works here, because it only serves to list the installed browsers.
        val activityIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.example.com"))
        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs: MutableList<ResolveInfo> = mutableListOf()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info)
            }
        }
        // All that matters is whether at least one browser also exposes the Custom Tabs service.
        return packagesSupportingCustomTabs.isNotEmpty()
    }
}
