package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore
import app.navigation4.RouteNavigator

/**
 * Passes the alert service to the [RouteNavigator]
 *
 * @param context context to utilize
 */
internal suspend fun showIncidentRoute(context: Context) {
    // The alert service comes from the shared configuration for this context.
    RouteNavigator.applyDefaultMode(SharedStore.mapLibreConfiguration.getAlertService(context))
}
