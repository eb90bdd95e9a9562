/*
 * Gives callers three lookups by Context, each returning the current instance from one holder's
 * getInstance. The first two both read the DalleZaService holder, so they return the same service.
 */
package alerts

import android.content.Context

import app.navigation4.RouteNavigator
import app.maplibre.navigation.NavigationRouteRequestManager
import route.AppRouteService
import dalleza.DalleZaService

object Providers {
    fun getPreferencesStore(context: Context): AppRouteService =
        DalleZaService.holder.getInstance(context)

    /** The service that calculates and starts routes. */
    fun getRouteService(context: Context): AppRouteService =
        DalleZaService.holder.getInstance(context)

    fun getAlertService(context: Context): RouteNavigator =
        NavigationRouteRequestManager.FACTORY.getInstance(context)
}
