/*
 * On start, refreshes the geohash area by delegating to updateGeoHashArea.
 */
package nl.talririx.fmcore.service.lookahead

internal suspend fun EventsAheadService.updateGeoHashAreaOnStart() {
    updateGeoHashArea()
}
