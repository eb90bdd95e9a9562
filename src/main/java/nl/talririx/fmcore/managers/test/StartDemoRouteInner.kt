/*
 * Applies the default route navigator mode to the alert service as the final, main-thread step of
 * policeHotspotTest.
 */
package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore
import app.navigation4.RouteNavigator

/**
 * Main-thread step of {@Link policeHotspotTest}.
 */
internal suspend fun policeHotspotTestInner(context: Context) {
    // policeHotspotTest runs this on the main dispatcher, only after it has started the route and
    // set the pending hotspot.
    RouteNavigator.applyDefaultMode(SharedStore.mapLibreConfiguration.getAlertService(context))
}
