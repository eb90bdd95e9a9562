/*
 * Immutable record of one sample: a time string, two counters, a location, and lists of rotation
 * and acceleration readings, with a text form for logging.
 */
package app.talvera.observation;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;

public final class Observation {
    public final String timeRecorded;
    public final int counter;
    public final int inertialDataCounter;
    public final Location location;
    public final ArrayList rotations;
    public final ArrayList accelerations;

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them
     * show up in this object.
     */
    public Observation(String timeRecorded, int counter, int inertialDataCounter, Location location, ArrayList rotations, ArrayList accelerations) {
        this.timeRecorded = timeRecorded;
        this.counter = counter;
        this.inertialDataCounter = inertialDataCounter;
        this.location = location;
        this.rotations = rotations;
        this.accelerations = accelerations;
    }


    @Override
    public final String toString() {
        return "Observation{" +
                "timeRecorded=" + timeRecorded +
                ", counter=" + counter +
                ", inertialDataCounter=" + inertialDataCounter +
                ", location=" + location +
                ", rotations=" + Arrays.toString(rotations.toArray()) +
                ", accelerations=" + Arrays.toString(accelerations.toArray())+
                '}';
    }
}
