/*
 * Sends a route's GPS path to the CITS route request manager and receives the service's route
 * messages. Responses are only logged. A route-stopped notification is logged and then passed to
 * routeStoppedCallback, so code that must react to stopped tracking has to assign that callback.
 */
package app.cits

import android.content.Context
import app.analytics.getStorage
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import landeto.cits.sdk.core.interfaces.RouteRequestMessageListener
import landeto.cits.sdk.core.model.request.route.CITSRouteStoppedNotification
import landeto.cits.sdk.core.model.response.route.CitsRouteRequestResponse
import data.routes.fm.TalririxRoute

object RouteRequestHandler: RouteRequestMessageListener {
    /**
     * When null, stop notifications are logged but do nothing else.
     */
    var routeStoppedCallback: (() -> Unit)? = null

    fun sendRouteRequest(context: Context, route: TalririxRoute) {
        val routeData = route.route
        val logString = "[FMRouteRequestManager] sendSetRouteRequest ${routeData.id}"
        AppLog.defaultLogger()?.info(logString)

        // Crashlytics throws IllegalStateException when Firebase is not set up; that failure is
        // logged through AppLog and the request still goes out.
        try {
            FirebaseCrashlytics.getInstance().log(logString)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Waypoints are sent as [latitude, longitude] pairs
        getStorage(context).citsService.routeRequestManager.sendSetRouteRequest(
            routeData.id,
            route.remainingGpsPath.map {
                listOf(it.latitude, it.longitude)
            }
        )
    }

    /**
     * The response is only logged; nothing else is done with it here.
     */
    override fun onRouteRequestResponse(response: CitsRouteRequestResponse) {
        val logString = "[FMRouteRequestManager] route request response received: $response"
        AppLog.defaultLogger()?.info(logString)

        try {
            FirebaseCrashlytics.getInstance().log(logString)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    override fun onRouteStoppedNotification(notification: CITSRouteStoppedNotification) {
        val logString = "[FMRouteRequestManager] route tracking stopped because of reason: ${notification.reason}"
        AppLog.defaultLogger()?.info(logString)

        try {
            FirebaseCrashlytics.getInstance().log(logString)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }

        // Runs after both logs, so the stop reason is already recorded when the callback reacts.
        routeStoppedCallback?.invoke()
    }
}
