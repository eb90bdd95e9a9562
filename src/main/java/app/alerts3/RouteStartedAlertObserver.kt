/*
 * Starts automatic navigation on the car screen when the user setting allows it and no route is
 * active, then turns each destination the start reports into a car alert. observe reads the
 * enabled flag and the current route first and returns before touching the use case if either
 * check fails. Otherwise it triggers runAutomaticNavigation and attaches a FlowObserver to the use
 * case's toastFlow, bounded by the ON_START and ON_STOP events of the given lifecycle. Each
 * non-null pair from that flow becomes one alert with an icon, a formatted message and a close
 * action.
 */
package app.alerts3

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Alert
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarText
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.observer.FlowObserver
import app.maplibre.navigation.NavigationRouteRequestManager
import app.provider.DataSourceProvider
import app.strings.StringResolver
import domain.model.EventSource
import java.util.Locale
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.services.car.util.showAlert
import rge.tech.usuarios.R

class RouteStartedAlertObserver(
    val carContext: CarContext,
    val lifecycle: Lifecycle,
    val alert: NavigationAutomaticallyStartedAlert,
) {
    suspend fun observe() {
        val automaticNavigationEnabledFlow = EntryPointAccessors.fromApplication(carContext, EventSource::class.java).flow.navigateAutomaticallyEnabled
        val automaticNavigationEnabled = automaticNavigationEnabledFlow.get()

        // True only when the route manager reports no current route, i.e. getCurrentRoute returns
        // null.
        val noRouteIsRunning = NavigationRouteRequestManager.FACTORY.getInstance(carContext).getCurrentRoute() == null

        // Both conditions must hold, so an active route is never replaced by an automatic start,
        // and a disabled setting stops the use case from being reached at all.
        if (!automaticNavigationEnabled || !noRouteIsRunning) {
            return
        }

        val flow = EntryPointAccessors.fromApplication(carContext, DataSourceProvider::class.java).startNavigationAutomaticallyUseCase
        // Triggers the start; its outcome reaches this class only through toastFlow, observed
        // below.
        flow.runAutomaticNavigation()
        FlowObserver(lifecycle, flow.toastFlow, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP) { pair ->
            pair?.let {
                val destinationGroup = pair.first
                // The pair holds the destination group first and a location name second; the name
                // is lowercased with the device's default locale before being placed into the
                // message.
                val locationName = pair.second.lowercase(Locale.getDefault())

                // Only HOME selects the home icon; every other group falls back to the work icon.
                val icon = when (destinationGroup) {
                    DestinationGroup.HOME -> R.drawable.ic_routes_home_aa
                    else -> R.drawable.ic_routes_work_aa
                }

                val message = StringResolver.resolveFormatted(carContext, R.string.route_started_to_x, locationName)
                // Alert.Builder takes the alert id, the title text and the display duration in
                // milliseconds, so 15_000 keeps the alert up for 15 seconds.
                val alertBuilder = Alert.Builder(5471, CarText.create(message), 15_000)

                val iconCompat = IconCompat.createWithResource(carContext, icon)
                val carIcon = CarIcon.Builder(iconCompat).build()
                val alertAction = Action.Builder().setTitle(CarText.create(StringResolver.resolve(carContext, R.string.action_close))).build()

                alertBuilder.setIcon(carIcon)
                alertBuilder.addAction(alertAction)
                // The alert is built only after icon and action are set, because the builder's
                // state is read at build time.
                showAlert(carContext, alertBuilder.build())
            }
        }
    }
}
