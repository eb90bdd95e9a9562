package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.model.reports.BaseReport

/*
 * The report queries SpecialMapCollector gathers for one list of geohash cells: speed cameras,
 * incidents, average speed checks and traffic jams (by the ids found for the cells) and speed
 * traps, and the test that drops reports no longer in the gathered set from reportsMovingAway.
 */

internal suspend fun reportsInGeoHashArea1(service: EventsAheadService, geoHashes: List<String>): List<BaseReport> =
    service.loadSpeedCamsInGeoHashArea(geoHashes)

internal suspend fun reportsInGeoHashArea2(service: EventsAheadService, geoHashes: List<String>): List<BaseReport> =
    service.loadIncidentsInGeoHashArea(geoHashes)

internal suspend fun reportsInGeoHashArea3(service: EventsAheadService, avgSpeedCheckIds: List<String>): List<BaseReport> =
    service.loadAvgSpeedChecksInGeoHashArea(avgSpeedCheckIds)

internal suspend fun reportsInGeoHashArea4(service: EventsAheadService, trafficJamIds: List<String>): List<BaseReport> =
    service.loadTrafficJamsInGeoHashArea(trafficJamIds)

internal suspend fun reportsInGeoHashArea5(service: EventsAheadService, geoHashes: List<String>): List<BaseReport> =
    service.loadMidaLixInGeoHashArea(geoHashes)

/** True for a report that is not among the gathered ones (its moving-away mark goes). */
internal fun reportsInGeoHashArea8(gathered: Set<BaseReport>): (BaseReport, Boolean) -> Boolean =
    { report, _ -> report !in gathered }
