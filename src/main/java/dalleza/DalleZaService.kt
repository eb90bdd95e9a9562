package dalleza

import android.content.Context
import app.analytics.SharedStore
import app.analytics.getStorage
import app.analytics2.AnalyticsLogger
import app.codec.XorCodec
import dagger.hilt.android.EntryPointAccessors
import app.config2.LocationCache
import app.core.coroutines.isAcceptanceUrl
import app.core.coroutines.launchInScope
import app.core.coroutines.toLineString
import app.core.coroutines.toWkt
import app.progress.ConnectivityUtils
import app.progress.DateFormats
import app.lazy.SingletonHolder
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import data.routes.fm.TalririxRoute
import domain.model.EventSource
import nl.talririx.fmcore.models.eventbuses.RouteBus
import nl.talririx.fmcore.models.eventbuses.RouteEvent
import nl.talririx.route_guidance.DalleZa
import nl.talririx.route_guidance.interfaces.DalleZaListener
import nl.talririx.route_guidance.models.data.ETA
import nl.talririx.route_guidance.models.data.Part
import nl.talririx.route_guidance.models.data.Route
import nl.talririx.route_guidance.models.data.WebSocketEvent
import nl.talririx.route_guidance.models.data.events.InvalidLocationEvent
import nl.talririx.route_guidance.models.data.events.RerouteTriggerEvent
import nl.talririx.route_guidance.models.enums.EventTypes
import nl.talririx.route_guidance.models.enums.Modes
import nl.talririx.route_guidance.models.enums.WebSocketBaseURL
import nl.talririx.route_guidance.models.enums.WebSocketEvents
import app.perf.PerformanceTracer
import route.AppRouteService
import kotlinx.coroutines.Dispatchers

class DalleZaService(
  val context: Context,
) : AppRouteService(context) {

  /**
   * Declared above the init block because property initializers and init blocks run in textual
   * order. Moving this below init would make initialize() see an uninitialised field.
   */
  val sessionStore: EventSource =
          EntryPointAccessors.fromApplication(context, EventSource::class.java)

  init {
    sessionStore.initialize()
  }

  /**
   * The DalleZa object comes from getInstance rather than being built per service.
   */
  val dalleZa: DalleZa = DalleZa.getInstance()


  override fun startRoute(route: TalririxRoute) {
    val performanceTrace = PerformanceTracer.startTrace("Start Talririx route")
    val singleRoute = route.route
    // The base service starts the route before the guidance socket is configured.
    super.startRoute(route)
    val citsUrl = getStorage(context).getCitsBaseUrl()
    // The acceptance check comes first. Only non-acceptance URLs are matched against the staging
    // list, and everything else falls back to production.
    val baseUrl = if (citsUrl.isAcceptanceUrl) WebSocketBaseURL.ACCEPTANCE else when(citsUrl) {
      CITSBaseURL.STAGING, CITSBaseURL.STAGING_DEBUG,
      CITSBaseURL.OBU_PROXY_STAGING,
      CITSBaseURL.STAGING_ENCRYPTED,
      CITSBaseURL.STAGING_DEBUG_ENCRYPTED,
      CITSBaseURL.STAGING_API_ENCRYPTED ->  WebSocketBaseURL.STAGING
      else -> WebSocketBaseURL.PROD
    }


    dalleZa.setBaseUrl(baseUrl)

    // The key must come from the same environment as the base URL above. The two when blocks use
    // the same staging list and must be changed together.
    val encryptedApiKey = when (citsUrl.isAcceptanceUrl) {
      true -> XorCodec.decode(context.getString(rge.tech.usuarios.R.string.route_guidance_api_key_acceptance))
      else ->
        when(citsUrl) {
        CITSBaseURL.STAGING, CITSBaseURL.STAGING_DEBUG,
        CITSBaseURL.OBU_PROXY_STAGING,
        CITSBaseURL.STAGING_ENCRYPTED,
        CITSBaseURL.STAGING_DEBUG_ENCRYPTED,
        CITSBaseURL.STAGING_API_ENCRYPTED -> XorCodec.decode(context.getString(rge.tech.usuarios.R.string.route_guidance_api_key_staging))
        else -> XorCodec.decode(context.getString(rge.tech.usuarios.R.string.route_guidance_api_key_production))
      }
    }

    // A null result becomes an empty string, so initialize always receives a non-null value.
    val appVersion = ConnectivityUtils.networkType(false) ?: ""

    // The guidance route is built as a single car part covering the whole GPS path, stamped with
    // the current time.
    dalleZa.initialize(data = Route(
      id = singleRoute.id,
      index = singleRoute.index,
      parts = arrayListOf(
        Part(
          path = singleRoute.gpsPath.toLineString().toWkt(),
          mode = Modes.CAR,
          distance = singleRoute.distanceInMeters,
          timeStamp = DateFormats.nowIsoTimestamp(),
        )
      ),
    ), apiKey = encryptedApiKey, appVersion = appVersion, listener = object : DalleZaListener {
      override fun onETAChanged(eta: ETA) {
        val alertService = SharedStore.mapLibreConfiguration.getAlertService(context)

          // With no current route the new ETA is dropped. Otherwise the route object is changed in
          // place and then broadcast.
          val route = alertService.currentRoute() ?: return
          RouteBus.busUpdated.send(
            RouteEvent(
              route.apply {
                this.eta = eta
              },
              4,
            )
          )

      }

      override fun onInvalidLocation(invalidLocationEvent: InvalidLocationEvent) {
        // Only reason 1 clears the ETA. Every other reason is ignored.
        if (invalidLocationEvent.reason == 1) {
          val alertService = SharedStore.mapLibreConfiguration.getAlertService(context)
          val route = alertService.currentRoute() ?: return
          RouteBus.busUpdated.send(
            RouteEvent(
              route.apply { eta = null },
              4,
            )
          )
        }
      }

      override fun onNotificationReceived(event: String, eventType: EventTypes) {
      }

      override fun onRerouteTrigger(rerouteTriggerEvent: RerouteTriggerEvent) {
        // Uses the cached last location, or else the newest stored coordinate. With neither, no
        // reroute happens.
        val lastLocation = LocationCache.lastLocation ?: LocationCache.getAllLocationCoordinates().lastOrNull() ?: return

        val service = this@DalleZaService
        // Both the destination point and its address are required. If either is missing, no
        // reroute happens.
        val destination = service.activeRoute()?.route?.endLocation ?: return
        val destinationAddress = service.activeRoute()?.route?.endAddress ?: return
        // The recalculation runs in a coroutine, so this callback returns without waiting for it.
        launchInScope(Dispatchers.Default) {
          recalculateAlternativeRoute(
            dalleZaService = service,
            location = lastLocation,
            destination = destination,
            destinationAddress = destinationAddress,
          )
        }
      }

      override fun onWebSocketStatusChanged(webSocketEvent: WebSocketEvent) {
        // Only CLOSED clears the ETA. CONNECTED and FAILED leave the route unchanged.
        when (webSocketEvent.webSocketEvents) {
          WebSocketEvents.CLOSED -> {
            val alertService = SharedStore.mapLibreConfiguration.getAlertService(context)
            val route = alertService.currentRoute() ?: return
            RouteBus.busUpdated.send(
              RouteEvent(
                route.apply { eta = null },
                4,
              )
            )
          }
          WebSocketEvents.CONNECTED, WebSocketEvents.FAILED -> return
        }
      }
    })

    AnalyticsLogger.logEvent(context, "socrates_avoidance_user_is_eligible", emptyMap())

    performanceTrace.stop()
  }

  override fun stopRoute(alternativeRouteSelected: Boolean) {
    // The base service stops first, then the guidance session.
    super.stopRoute(alternativeRouteSelected)
    dalleZa.stop()
  }

  class Holder(creator: (Context) -> DalleZaService) :
    SingletonHolder<DalleZaService>(creator)

  companion object {
    /**
     * Builds the service through its constructor, with the holder managing a single instance.
     */
    val holder: Holder = Holder(::DalleZaService)
  }
}
