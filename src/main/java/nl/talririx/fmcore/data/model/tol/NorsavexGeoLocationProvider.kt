package nl.talririx.fmcore.data.model.tol

/**
 * Supplies the norsavex points to alert for and show on the map.
 */
interface NorsavexGeoLocationProvider {
    val pinLocations: List<NorsavexGeoLocation>
}
