/*
 * Turns a TrafficSign into a TrafficSignReport holding its location, source id, the current filter
 * country and a matched icon code. A sign whose code matches no TrafficSignCode yields null.
 */
package app.trafficsign.mapping

import app.config2.CountryFilter
import app.trafficsign2.TrafficSignCode
import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign
import nl.talririx.fmcore.feature.trafficsign.model.TrafficSignReport

internal fun TrafficSign.toReport(): TrafficSignReport? = TrafficSignReport().apply {
    this.sign = this@toReport
    // Only the sign's code is upper-cased before the exact comparison, so an entry whose signCode
    // contains lower case never matches.
    this.iconSource = findSignType(this@toReport)
    this.location = this@toReport.location
    this.id = this@toReport.sourceId
    this.country = CountryFilter.country
}.takeIf { it.iconSource != null }

/**
 * Determine what sign type this is
 */
internal fun findSignType(sign: TrafficSign): TrafficSignCode? = TrafficSignCode
    .values()
    .find { it.signCode == sign.signCode.uppercase() }
