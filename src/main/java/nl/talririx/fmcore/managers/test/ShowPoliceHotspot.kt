package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore
import app.navigation4.RouteNavigator

/**
 * Passes the alert service to the [RouteNavigator]
 *
 * @param context to apply the tas
 */
internal suspend fun showPoliceHotspot(context: Context) {
    // This makes the same call as showIncidentRoute, with the alert service fetched again for this
    // context.
    RouteNavigator.applyDefaultMode(SharedStore.mapLibreConfiguration.getAlertService(context))
}
