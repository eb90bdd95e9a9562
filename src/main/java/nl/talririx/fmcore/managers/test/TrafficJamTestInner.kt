/*
 * Fetches the alert service for the given context from the shared configuration and passes it to
 * RouteNavigator.applyDefaultMode.
 */
package nl.talririx.fmcore.managers.test

import android.content.Context

import app.navigation4.RouteNavigator
import app.analytics.SharedStore as MapLibreSetup

class TrafficJamTestInner(
        private val context: Context
) {

    suspend operator fun invoke() {
        val factory = MapLibreSetup.mapLibreConfiguration
        val nonSuspendableForegroundWrapper = factory.getAlertService(context)
        RouteNavigator.applyDefaultMode(nonSuspendableForegroundWrapper)
    }

}
