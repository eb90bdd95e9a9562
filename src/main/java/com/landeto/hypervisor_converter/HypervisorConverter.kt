/*
 * Converts routes between the hypervisor Part model and Mapbox DirectionsRoute. The Part-to-Mapbox
 * direction posts the Part and config to a remote converter through safeApiCall, parses the
 * response body and strips backslashes from its geometries. Any failure along that path returns
 * null. The reverse direction is local and delegates to the toHypervisorRoute extension.
 */
package com.landeto.hypervisor_converter

import com.landeto.hypervisor_converter.mapbox.extensions.removeBackslashFromGeometries
import com.landeto.hypervisor_converter.mapbox.extensions.toHypervisorRoute
import com.landeto.hypervisor_converter.mapbox.interfaces.RouteConverterApiService
import com.landeto.hypervisor_converter.mapbox.models.data.MapboxConfig
import com.landeto.hypervisor_converter.mapbox.models.data.MapboxRouteBody
import com.landeto.hypervisor_core.logger.HypervisorLogger
import com.landeto.hypervisor_core.models.data.Part
import com.landeto.hypervisor_core.models.data.ResultWrapper
import com.landeto.hypervisor_core.utils.safeApiCall
import com.mapbox.api.directions.v5.models.DirectionsRoute
import okhttp3.ResponseBody

object HypervisorConverter {

    const val TAG = "HypervisorConverter"

    suspend fun convertHypervisorPartToMapBoxRoute(apikey: String, part: Part, mapboxConfig: MapboxConfig): DirectionsRoute? {
        when (val result =
            safeApiCall(1) { RouteConverterApiService.create().convertRoute(apikey, MapboxRouteBody(mapboxConfig, part)) }) {
            is ResultWrapper.Success.ResponseWithData<*> -> {
                HypervisorLogger.logInfo(
                    "HypervisorConverter",
                    "successful converted route to mapbox route: ${result.data} and debug message: ${result.debugMessage()}"
                )
                val mapboxRoute =
                    try {
                        // The data is cast to ResponseBody and read with string(), which consumes
                        // the body, so it can be read only once here; a wrong type throws and is
                        // caught below.
                        val route = DirectionsRoute.fromJson((result.data as ResponseBody).string())
                        route.removeBackslashFromGeometries()
                    } catch (e: Exception) {
                        // Parse or cast failures are swallowed without logging.
                        null
                    }
                return mapboxRoute
            }
            else -> {
                // Every result other than ResponseWithData, including other success kinds, is
                // treated as a failure.
                HypervisorLogger.logInfo("HypervisorConverter", "${result.debugMessage()}error converting route to mapbox route: ")
                return null
            }
        }
    }

    fun convertMapboxRouteToHypervisorPart(route: DirectionsRoute): Part? = route.toHypervisorRoute()

}
