/*
 * Builds Incident and SpeedTrap objects from caller-given coordinates and bearings. The remaining
 * fields get fixed placeholder text and numbers. Both methods give each object a short random id
 * and a five-character geohash of its position.
 */
package reporting;

import com.google.android.gms.maps.model.LatLng;

import app.location3.GeoUtils;

import java.util.List;
import java.util.UUID;

import nl.talririx.fmcore.data.model.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.Incident;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.data.model.reports.SpeedTrap;

import org.joda.time.format.ISODateTimeFormat;

/**
 * Builds incidents and speed traps filled with test values.
 */
public final class ReportFactory {
    public static final int $stable = 0;

    static {
        ISODateTimeFormat.dateTime();
    }

    public static Incident createIncident(double latitude, double longitude, float bearing1, IncidentType incidentType, Integer countryCode, String freeText,
                                          final ReportAvoidanceInfo reportAvoidanceInfo, Boolean rateable, List gpsPath,
                                          Integer maxSpeed) {
        final Incident incident = new Incident();
        // The id is the first five characters of a random UUID string, so it is five lowercase hex
        // digits. For example, 3f2a9c1e-... gives 3f2a9, and there are about a million possible
        // values.
        final String uuid = UUID.randomUUID().toString().substring(0, 5);

        incident.setId(uuid);
        incident.setLocation(GeoUtils.toLocation(new LatLng(latitude, longitude)));
        // At precision 5, each geohash cell is roughly 4.9 km by 4.9 km.
        incident.setGeoHash(GeoHash.withCharacterPrecision(latitude, longitude, 5));
        incident.setBearing1(bearing1);
        incident.setShouldSignal(true);
        // Stores the code taken from incidentType rather than the enum itself. A null incidentType
        // throws NullPointerException here.
        incident.setIncidentType(incidentType.getIncidentCode());
        incident.setCountry(countryCode);
        incident.setRoad("test road");
        incident.setDirectionText("test direction");
        incident.setFreeText(freeText);
        incident.setRateable(rateable);
        incident.setGpsPath(gpsPath);
        incident.setMaxSpeed(maxSpeed);
        // With no avoidance info, the setter is skipped, leaving whatever default Incident holds.
        if (reportAvoidanceInfo != null) {
            incident.setReportAvoidanceInfo(reportAvoidanceInfo);
        }
        return incident;
    }

    public static SpeedTrap createSpeedTrap(double latitude, double longitude, float bearing1, float bearing2, String speedTrapRoadCode, Float hecto, String speedTrapDirection) {
        final SpeedTrap speedTrap = new SpeedTrap();
        final String uuid = UUID.randomUUID().toString().substring(0, 5);

        speedTrap.setId(uuid);
        // Unlike createIncident, this passes raw latitude and longitude rather than a converted
        // location.
        speedTrap.setLocation(latitude, longitude);
        speedTrap.setGeoHash(GeoHash.withCharacterPrecision(latitude, longitude, 5));
        speedTrap.setUserCount(20);
        speedTrap.setSource(0);
        speedTrap.setStartTime("00:00");
        speedTrap.setLastUpdateTime("00:00");
        speedTrap.setBearing1(bearing1);
        speedTrap.setBearing2(bearing2);
        speedTrap.setRoad(speedTrapRoadCode);
        speedTrap.setCity("test place");
        speedTrap.setDirectionText("test direction");
        // speedTrapDirection goes into the type field, while the direction text stays the fixed
        // placeholder.
        speedTrap.setType(speedTrapDirection);
        speedTrap.setHectometer(hecto);

        return speedTrap;
    }

}
