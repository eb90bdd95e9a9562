package messages;

/** Where a wrong-way driver was seen and which way it drove (degrees from north). */
public final class MessagePosition {
    public final double latitude;
    public final double longitude;
    public final double heading;

    public MessagePosition(double latitude, double longitude, double heading) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.heading = heading;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude + " heading " + heading;
    }
}
