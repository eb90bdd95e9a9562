package geohash

import android.location.Location
import nl.talririx.fmcore.data.model.geohash.GeoHash

/**
 * Follows the device's position as a geohash cell (five characters, as the reports store their
 * cells) and hands each new cell to [onGeohashChanged]. [lastHash] is the cell seen last.
 */
class GeohashTracker(
    val precision: Int = 5,
    val onGeohashChanged: suspend (GeoHash) -> Unit = {},
) {
    var lastHash: GeoHash? = null
}

/** A new position: its cell is handed on when it differs from the last one seen. */
suspend fun GeohashLocationCoroutine(location: Location, tracker: GeohashTracker) {
    val hash = GeoHash.withCharacterPrecision(location.latitude, location.longitude, tracker.precision)
    if (tracker.lastHash != hash) {
        tracker.lastHash = hash
        GeohashUpdateCoroutine(tracker, hash)
    }
}

/** A new cell reached the tracker: its listener gets it. */
suspend fun GeohashUpdateCoroutine(tracker: GeohashTracker, hash: GeoHash) = tracker.onGeohashChanged(hash)
