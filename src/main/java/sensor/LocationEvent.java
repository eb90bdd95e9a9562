package sensor;

import android.location.Location;

import java.util.LinkedList;

/** A location fix with the rotation and acceleration readings gathered since the previous fix. */
public final class LocationEvent {
    public final Location location;
    public final LinkedList rotations;
    public final LinkedList accelerations;

    public LocationEvent(Location location, LinkedList rotations, LinkedList accelerations) {
        this.location = location;
        this.rotations = rotations;
        this.accelerations = accelerations;
    }
}
