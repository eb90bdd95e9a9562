/*
 * Converts CITS SDK events into the app's report models. toReport is the entry point: it takes the
 * event's first location from toLocations, builds a report for the event's subtype, then sets the
 * id, location, geohash, country, road and platform flag on whatever report was built. Most
 * incident types go through toIncident, maintenance vehicles through toServiceReport, and
 * emergency vehicles become early-warning reports. The object keeps no state, so its methods can
 * be called in any order.
 */
package app.cits2

import android.content.Context
import android.graphics.Color
import android.location.Location
import app.core.coroutines.distanceMeters
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.getLocalizedFreeText
import app.core.coroutines.toRoundedMinutes
import app.config2.CountryFilter
import app.guard.DriveFeatures
import app.location3.getBestLastLocation
import app.location3.toGoogleLatLng
import landeto.cits.sdk.core.model.response.Accident
import landeto.cits.sdk.core.model.response.AnimalsOnTheRoad
import landeto.cits.sdk.core.model.response.BridgeClosed
import landeto.cits.sdk.core.model.response.BrokenDownVehicle
import landeto.cits.sdk.core.model.response.CarriagewayClosed
import landeto.cits.sdk.core.model.response.GhostDriver
import landeto.cits.sdk.core.model.response.IncomingEmergencyVehicle
import landeto.cits.sdk.core.model.response.ObjectsOnTheRoad
import landeto.cits.sdk.core.model.response.PeopleOnTheRoad
import landeto.cits.sdk.core.model.response.AlraRex
import landeto.cits.sdk.core.model.response.SlipperyRoad
import landeto.cits.sdk.core.model.response.SlowMovingMaintenanceVehicle
import landeto.cits.sdk.core.model.response.SlowMovingVehicle
import landeto.cits.sdk.core.model.response.StationaryEmergencyVehicle
import landeto.cits.sdk.core.model.response.TrafficCongestion
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.generalObjects.SourceVehicleSubType
import com.cocoahero.android.geojson.FeatureCollection
import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.ServiceVehicle
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import rge.tech.usuarios.R
import kotlin.math.ceil

object ReportMapper {

    /**
     * Reads only a FeatureCollection, and only its first feature. A Point gives one Location and a
     * LineString gives one Location per position, in order. Any other geometry, an empty
     * collection or a non-FeatureCollection geoJSON gives an empty list.
     */
    fun toLocations(baseEvent: BaseEvent): ArrayList<Location> {
        val geoJSON = baseEvent.geoJSON
        val locationList = ArrayList<Location>()
        if (geoJSON is FeatureCollection) {
            val feature = geoJSON.features.firstOrNull()
            val geometry = feature?.geometry

            if (geometry is com.cocoahero.android.geojson.Point) {
                val position = geometry.position
                val location = Location("").apply {
                    latitude = position.latitude
                    longitude = position.longitude
                }
                locationList.add(location)
            } else if (geometry is com.cocoahero.android.geojson.LineString) {
                geometry.positions.forEach {
                    locationList.add(
                        Location("").apply {
                            latitude = it.latitude
                            longitude = it.longitude
                        }
                    )
                }
            }
        }
        return locationList
    }

    /**
     * A mower becomes a alrarex incident rather than a service vehicle. Any unmapped subtype
     * returns null, so toReport makes no report for it.
     */
    fun toServiceReport(slowMovingMaintenanceVehicle: SlowMovingMaintenanceVehicle): BaseReport? {
        return when (slowMovingMaintenanceVehicle.sourceVehicleWhat.vehicleSubType) {
            SourceVehicleSubType.ROAD_RESCUE -> ServiceVehicle(ServiceVehicle.Type.ROADSIDE_ASSISTANCE)
            SourceVehicleSubType.TOW -> ServiceVehicle(ServiceVehicle.Type.TOW_SERVICE)
            SourceVehicleSubType.ROAD_INSPECTOR -> ServiceVehicle(ServiceVehicle.Type.ROAD_INSPECTOR)
            SourceVehicleSubType.GRITTER_SERVICE -> ServiceVehicle(ServiceVehicle.Type.GRITTER_SERVICE)
            SourceVehicleSubType.IMPACT_ATTENUATOR -> ServiceVehicle(ServiceVehicle.Type.IMPACT_ATTENUATOR)
            SourceVehicleSubType.SERVICE -> ServiceVehicle(ServiceVehicle.Type.COMMON_SERVICE)
            SourceVehicleSubType.MOWER -> Incident().apply {
                incidentType = IncidentType.ALRAREX
                // Each AlertC code is stored as its string form, in the SDK's order.
                alertCodes = slowMovingMaintenanceVehicle.alertC.codes.toList().map { "${it.code}" }
            }
            else -> null
        }
    }

    /**
     * Translates a CITS event into a [BaseReport], or returns null when the event has no location
     * or no matching report type.
     */
    @Suppress("DEPRECATION", "ComplexMethod", "LongMethod")
    fun toReport(baseEvent: BaseEvent, context: Context, driveFeatures: DriveFeatures): BaseReport? {
        // Events without any position are dropped. For a line geometry, the first point becomes
        // the report location and the point used for distance.
        val location = toLocations(baseEvent).firstOrNull() ?: return null

        // Event types not listed here fall through to else. toReport then returns null, and the
        // shared fields below are not set.
        val report = when (baseEvent) {
            is Accident -> toIncident(baseEvent, IncidentType.ACCIDENT)
            is BrokenDownVehicle -> toIncident(baseEvent, IncidentType.STATIONARY_VEHICLE)
            is CarriagewayClosed -> toIncident(baseEvent, IncidentType.ROAD_CLOSURE)
            is SlipperyRoad -> toIncident(baseEvent, IncidentType.SLIPPERY_ROAD)
            is ObjectsOnTheRoad -> toIncident(baseEvent, IncidentType.OBSTACLE)
            is PeopleOnTheRoad -> toIncident(baseEvent, IncidentType.PERSON_ON_ROAD)
            is AnimalsOnTheRoad -> toIncident(baseEvent, IncidentType.ANIMAL_ON_ROAD)
            is BridgeClosed -> toIncident(baseEvent, IncidentType.BRIDGE_OPEN)
            is AlraRex -> toIncident(baseEvent, IncidentType.ALRAREX)
            is TrafficCongestion -> {
                val jam = TrafficJam().apply {
                    // directionText is set only when both roads are present, for example roadFrom
                    // "A1" and roadTo "A2" give "A1 - A2". Otherwise it keeps the TrafficJam
                    // default.
                    baseEvent.getLocalizedFreeText()?.roadFrom?.let { roadFrom ->
                        baseEvent.getLocalizedFreeText()?.roadTo?.let { roadTo ->
                            directionText = "$roadFrom - $roadTo"
                        }
                    }
                    shouldSignal = true
                    minutesDelay = baseEvent.trafficProperties.delay.toRoundedMinutes()
                    optimalTime = baseEvent.trafficProperties.optimal.toRoundedMinutes()
                    actualTime = baseEvent.trafficProperties.actual.toRoundedMinutes()
                    // The length (0 when null) is divided by 1000 and rounded up, for example 2300
                    // gives 2.3, then 3.0, then "3", then 3.0. String.format uses the default
                    // locale, so any comma is swapped for a dot before toFloat parses it.
                    lengthInMeters = String.format("%.0f", ceil((baseEvent.trafficProperties.length ?: 0) / 1000f))
                        .replace(",", ".")
                        .toFloat()
                    status = TrafficJam.TrafficJamStatus.fromEvolution(baseEvent.trafficProperties.evolution)
                    // A path is attached only when the geometry yields more than one position; a
                    // single point leaves gpsPath null. toLocations is recomputed on each call.
                    gpsPath = if (toLocations(baseEvent).count() > 1) toLocations(baseEvent).map { it.toGoogleLatLng() } else null
                    alertCodes = baseEvent.alertC.codes.map { d -> "${d.code}" }
                }
                jam
            }
            is SlowMovingMaintenanceVehicle -> toServiceReport(baseEvent)
            is SlowMovingVehicle -> {
                // This report gets no type-specific fields; everything it carries comes from the
                // shared block after the when.
                nl.talririx.fmcore.data.model.reports.SlowMovingVehicle()
            }
            is GhostDriver -> toIncident(baseEvent, IncidentType.WRONG_WAY_DRIVER)
            is StationaryEmergencyVehicle, is IncomingEmergencyVehicle -> {
                // get vehicle type name, and supply to early warning
                // example: Ambulance: start color #FF5B25 - end color #FFD13B
                val vehicleType = when (baseEvent.sourceVehicleWhat.vehicleSubType) {
                    // Only these four subtypes have an early-warning type. Any other subtype
                    // leaves vehicleType null, and no report is made.
                    SourceVehicleSubType.AMBULANCE -> EarlyWarningTypeEnum.AMBULANCE
                    SourceVehicleSubType.FIRE_TRUCK -> EarlyWarningTypeEnum.FIRE_DEPARTMENT
                    SourceVehicleSubType.POLICE -> EarlyWarningTypeEnum.POLICE
                    SourceVehicleSubType.EMERGENCY -> EarlyWarningTypeEnum.ACTION_CAR
                    else -> null
                }

                // Customs has no early warning type, so no report is made for it
                val earlyWarningBaseEvent: EarlyWarningReport? = vehicleType?.let {
                    // The pair supplies the start and end colours copied into the notification
                    // below.
                    val startColorEndColor = when (baseEvent.sourceVehicleWhat.vehicleSubType) {
                        SourceVehicleSubType.AMBULANCE -> Pair(Color.parseColor("#FF5B25"), Color.parseColor("#FFD13B"))
                        SourceVehicleSubType.FIRE_TRUCK -> Pair(Color.parseColor("#9F041B"), Color.parseColor("#F5515F"))
                        SourceVehicleSubType.POLICE -> Pair(Color.parseColor("#2A59BA"), Color.parseColor("#2ABAFF"))
                        SourceVehicleSubType.EMERGENCY -> Pair(Color.parseColor("#9bdf2e"), Color.parseColor("#009678"))
                        SourceVehicleSubType.CUSTOMS -> Pair(Color.parseColor("#5962DE"), Color.parseColor("#141D95"))
                        else -> {
                            null
                        }
                    }
                    startColorEndColor?.let { pair ->
                        val vehicleTypeName = when (baseEvent.sourceVehicleWhat.vehicleSubType) {
                            SourceVehicleSubType.AMBULANCE -> context.getLocalizedContext().getString(R.string.vehicle_type_ambulance)
                            SourceVehicleSubType.FIRE_TRUCK -> context.getLocalizedContext().getString(R.string.vehicle_type_fire_truck)
                            SourceVehicleSubType.POLICE -> context.getLocalizedContext().getString(R.string.vehicle_type_police)
                            SourceVehicleSubType.EMERGENCY -> context.getLocalizedContext().getString(R.string.emergency)
                            SourceVehicleSubType.CUSTOMS -> context.getLocalizedContext().getString(R.string.vehicle_type_customs)
                            else -> null
                        }

                        // A report is made only when a localized name exists and isWarningEnabled
                        // returns true for this context and driveFeatures. A disabled warning type
                        // therefore yields null from toReport.
                        if (vehicleTypeName != null && vehicleType.isWarningEnabled(context, driveFeatures)) {
                            val earlywarningModel = EarlyWarningNotification().apply {
                                name = vehicleTypeName
                                // Distance runs from the event's first location to the best
                                // last-known device location returned by getBestLastLocation.
                                distance = location.distanceMeters(context.getBestLastLocation()).toDouble()
                                freetext = baseEvent.getLocalizedFreeText()?.freeText
                                // Only the first AlertC code is kept; with no codes the code is
                                // null.
                                code = baseEvent.alertC.codes.map { d -> "${d.code}" }.firstOrNull()
                                type = vehicleType
                                startColor = pair.first
                                endColor = pair.second
                                heading = baseEvent.heading.toFloat()
                                title = vehicleTypeName
                                description = vehicleTypeName
                            }

                            val earlyWarningBaseEventPair = EarlyWarningReport(earlywarningModel)
                            // The heading is set on both the notification and the wrapping report.
                            earlyWarningBaseEventPair.heading = baseEvent.heading.toFloat()
                            earlyWarningBaseEventPair
                        } else null
                    }
                }
                earlyWarningBaseEvent
            }
            else -> null
        }

        // Most properties are shared between all reports, so we set them after we build a report
        report?.apply {
            // The id is the event id with a "gmp_" prefix, for example event id 42 gives "gmp_42".
            id = "gmp_${baseEvent.info.eventID}"
            this.location = location
            // The geohash uses 5 characters of precision, computed from the same first location.
            geoHash = GeoHash.withCharacterPrecision(
                location.latitude,
                location.longitude,
                5
            )
            // The event's first country code is used. When the list is null or empty, or
            // fromCountryCode returns null, the report falls back to CountryFilter.country.
            country = baseEvent.info.countries
                ?.firstOrNull()
                ?.let { UserCountries.fromCountryCode(it) } ?: CountryFilter.country
            // The road falls back to "Unknown" when no localized road name is available.
            road = baseEvent.getLocalizedFreeText()?.roadName ?: "Unknown"
            isFromGeoMessagingPlatform = true
        }
        return report
    }

    /**
     * Fills only the incident-level fields. The id, location, geohash, country and road are added
     * afterwards by toReport.
     */
    fun toIncident(baseEvent: BaseEvent, incidentType: IncidentType): Incident {
        val incident = Incident().apply {
            this.incidentType = incidentType
            baseEvent.getLocalizedFreeText()?.roadFrom?.let { roadFrom ->
                baseEvent.getLocalizedFreeText()?.roadTo?.let { roadTo ->
                    directionText = "$roadFrom - $roadTo"
                }
            }
            // Only road closures and bridge-open incidents are marked not rateable; every other
            // type is rateable.
            isRateable = incidentType !in listOf(
                IncidentType.ROAD_CLOSURE,
                IncidentType.BRIDGE_OPEN
            )
            shouldSignal = true
            // maxSpeed is set only when both trafficProperties and maxAllowed are non-null;
            // otherwise it keeps the Incident default.
            baseEvent.trafficProperties?.maxAllowed?.let { maxSpeed = it }
            updateCount = 0
            // As in the traffic-jam branch, a path is stored only for geometries with more than
            // one position.
            gpsPath = if (toLocations(baseEvent).count() > 1) toLocations(baseEvent).map { it.toGoogleLatLng() } else null
            freeText = baseEvent.getLocalizedFreeText()?.freeText
            alertCodes = baseEvent.alertC.codes.map { d -> "${d.code}" }
        }
        return incident
    }
}
