/*
 * An OkHttp interceptor that rebuilds each outgoing route request: it sets headers from the
 * owner's route tag and the request source, appends fixed and request-derived query parameters,
 * then continues the chain. One instance carries one CalculateRouteRequest, so every request
 * through it uses the same values.
 */
package app.navigation

import nl.talririx.fmcore.models.data.requests.CalculateRouteRequest
import nl.talririx.fmcore.models.data.routes.RouteTransportMode
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.Locale

class RouteRequestInterceptor(
    private val owner: BaseNavigationManager,
    private val request: CalculateRouteRequest
) : Interceptor {

    override fun intercept(aChain: Interceptor.Chain): Response {
        val realChain = aChain as RealInterceptorChain
        var httpRequest = realChain.request()
        val newBuilder = httpRequest.newBuilder()

        // routeTag is read on every call, so a change on the owner affects later requests; when it
        // is null, the request's existing User-Agent stays.
        val routeTag = owner.routeTag
        if (routeTag != null) {
            newBuilder.header(
                name = "User-Agent",
                value = routeTag
            )
        }

        // header replaces any existing value, and Locale.ROOT keeps the lowercasing independent of
        // the device language, so for example OFF_ROUTE becomes off_route.
        newBuilder.header(
            name = "x-source",
            value = request
                .routeRequestSource
                .name
                .lowercase(locale = Locale.ROOT)
        )

        // The query builder starts from the original URL, and addQueryParameter appends, so a
        // parameter that is already present would appear twice.
        val newBuilder2 = httpRequest.url.newBuilder()
        newBuilder2.addQueryParameter(
            name = "roundabout_exits",
            value = "false"
        )

        // A null or empty allowedModes leaves the parameter out entirely.
        request
            .allowedModes
            ?.takeIf { it.isNotEmpty() }
            ?.let { allowedModes ->
                newBuilder2.addQueryParameter(
                    name = "allowedModes",
                    value = RouteTransportMode.run { allowedModes.commaSeparated() }
                )
            }

        newBuilder2.addQueryParameter(
            name = "onlyMultiModalRoutes",
            value = request.onlyMultiModalRoutes.toString()
        )

        newBuilder2.addQueryParameter(
            name = "fixedDepartureArrivalTime",
            value = request.fixedDepartureArrivalTime.toString()
        )

        // Setting the rebuilt URL on the same builder keeps the headers set above.
        newBuilder.url(url = newBuilder2.build())
        httpRequest = newBuilder.build()
        return realChain.proceed(httpRequest)
    }
}
