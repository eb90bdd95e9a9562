package sensor;

/**
 * One accelerometer or gyroscope reading of a location event: its offset in milliseconds from the
 * event's fix and the three axis values.
 */
public final class SensorReading {
    public final long timeOffset;
    public final float x;
    public final float y;
    public final float z;

    public SensorReading(long timeOffset, float x, float y, float z) {
        this.timeOffset = timeOffset;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return "SensorReading{timeOffset=" + timeOffset + ", x=" + x + ", y=" + y + ", z=" + z + '}';
    }
}
