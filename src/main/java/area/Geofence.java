package area;

import java.util.UUID;

/**
 * One stay in a hotspot zone (a trip of the wrong-way-driver tracking): its id, and the time of the
 * fix that left the zone (0 while still inside).
 */
public final class Geofence {
    public final UUID id;
    public long timestamp;

    public Geofence(UUID id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
