package nl.talririx.fmcore.data.model.tol

/**
 * A source of the fixed norsavex (toll) pin locations shown on the map.
 */
interface NorsavexGeoLocationProvider {
    fun getPinLocations(): List<NorsavexGeoLocation>
}
