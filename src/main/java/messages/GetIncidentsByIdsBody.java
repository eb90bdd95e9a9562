package messages;

/**
 * A wrong-way-driver message as the warning service pushes it: who sent it and when (the trip it
 * concerns), how long and how far it holds (validity, radius, the heading range that counts as
 * driving against it) and where the driver was.
 */
public final class GetIncidentsByIdsBody {

    /** The send time (ISO 8601, UTC) and the trip of the wrong-way driver. */
    public static final class Header {
        public final String sendTime;
        public final String tripId;

        public Header(String sendTime, String tripId) {
            this.sendTime = sendTime;
            this.tripId = tripId;
        }
    }

    /** Seconds the message holds, metres around the position, degrees of heading tolerance. */
    public static final class Settings {
        public final Integer validitySeconds;
        public final int radius;
        public final int headingRange;

        public Settings(Integer validitySeconds, int radius, int headingRange) {
            this.validitySeconds = validitySeconds;
            this.radius = radius;
            this.headingRange = headingRange;
        }
    }

    public static final class Location {
        public final MessagePosition position;

        public Location(MessagePosition position) {
            this.position = position;
        }
    }

    public final Header header;
    public final Settings settings;
    public final Location location;

    public GetIncidentsByIdsBody(Header header, Settings settings, Location location) {
        this.header = header;
        this.settings = settings;
        this.location = location;
    }

    @Override
    public String toString() {
        return "trip " + header.tripId + " sent " + header.sendTime + " at " + location.position
                + " valid " + settings.validitySeconds + " s, radius " + settings.radius + " m";
    }
}
