package app.core.coroutines

import android.content.Context
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute
import org.maplibre.navigation.android.navigation.v5.navigation.MapLibreNavigation

fun MapLibreNavigation.startIfPermitted(
    context: Context,
    route: DirectionsRoute
) {
    // When canStartLocationService fails, the call returns without starting and without
    // signalling.
    if (canStartLocationService(context, false)) {
        startNavigation(route)
    }
}
