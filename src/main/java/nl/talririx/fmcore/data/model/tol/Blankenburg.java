/*
 * Supplies a fixed list of two toll pin locations through the NorsavexGeoLocationProvider
 * interface, and each call builds new NorsavexGeoLocation objects.
 */
package nl.talririx.fmcore.data.model.tol;

import java.util.List;

import kotlin.collections.CollectionsKt;

import nl.talririx.fmcore.data.model.geohash.GeoHash;

/**
 * Singleton that provides two fixed norsavex pin locations, both on the A24.
 */
public final class Blankenburg implements NorsavexGeoLocationProvider {
    /**
     * Together with the private constructor, this makes INSTANCE the only instance.
     */
    public static final Blankenburg INSTANCE = new Blankenburg();

    private Blankenburg() {
    }

    @Override
    public List<NorsavexGeoLocation> getPinLocations() {
        // Each geohash is computed at five-character precision from the same latitude and
        // longitude as its pin, so a coordinate and its geohash must be edited together.
        NorsavexGeoLocation[] newNorsavexGeoLocations = {
                new NorsavexGeoLocation("BlankenburgTolNoord", "A24", 0, 51.907312877353235d, 4.283571034360392d, 251, GeoHash.withCharacterPrecision(51.907312877353235d, 4.283571034360392d, 5)),
                new NorsavexGeoLocation("BlankenburgTolZuid", "A24", 0, 51.9071691207366d, 4.2836326360702515d, 71, GeoHash.withCharacterPrecision(51.9071691207366d, 4.2836326360702515d, 5))};
        return CollectionsKt.listOf(newNorsavexGeoLocations);
    }
}
