/*
 * Immutable set of four identifier strings for a trip, with a text form that quotes each value.
 */
package app.talvera.observation;

public final class TripMetaData {
    public final String tripId;
    public final String fleetId;
    public final String hId;
    public final String countryCode;

    public TripMetaData(String tripId, String fleetId, String hId, String countryCode) {
        this.tripId = tripId;
        this.fleetId = fleetId;
        this.hId = hId;
        this.countryCode = countryCode;
    }

    @Override
    public final String toString() {
        // The output is labelled MetaData, and a null field prints as the quoted text 'null'.
        return "MetaData{" +
                "tripId='" + tripId + '\'' +
                ", fleetId='" + fleetId + '\'' +
                ", hId='" + hId + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
