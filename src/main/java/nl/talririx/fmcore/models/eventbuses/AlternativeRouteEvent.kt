/*
 * Mutable event holding an optional alternative route and its state; minutesFaster defaults to -1.
 */
package nl.talririx.fmcore.models.eventbuses

import data.routes.fm.TalririxRoute
import nl.talririx.fmcore.models.enums.AlternativeRouteState

data class AlternativeRouteEvent(
    var talririxRoute: TalririxRoute? = null,
    var alternativeRouteState: AlternativeRouteState,
    var minutesFaster: Int? = -1
)
