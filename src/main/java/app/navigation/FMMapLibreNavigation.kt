/*
 * Extends MapLibreNavigation so that an exception thrown while the navigation service connects is
 * logged, reported to Crashlytics and followed by a configuration-manager initialize call, instead
 * of leaving the service connection callback.
 */
package app.navigation

import android.content.ComponentName
import android.content.Context
import android.os.IBinder
import app.analytics.getConfigurationManager
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigation
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigationOptions

class FMMapLibreNavigation(context: Context, options: MapLibreNavigationOptions) :
    MapLibreNavigation(context, options) {

    /**
     * Only the application context is kept, so an Activity passed as context is not retained by
     * this object.
     */
    private val appContext = context.applicationContext

    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        try {
            super.onServiceConnected(className, service)
        } catch(ex: Throwable) {
            AppLog.error("[FMMapLibreNavigation] Exception thrown while starting navigation service: ${ex}", ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
            getConfigurationManager().initialize(appContext)
        }
    }

}
