/*
 * Carries one hectometre point on a road: road id, position along the road, direction,
 * coordinates, road name and five speed limits, and moves them across Parcels.
 * getCurrentSpeedLimit picks the day or night limit from the device's local hour. equals matches
 * on road id plus hectometre. The CREATOR builds an empty instance through the int constructor and
 * fills its fields from the Parcel.
 */
package nl.talririx.fmcore.service.roadinfo.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import app.progress.ParcelUtils;

public class Hmp implements Parcelable {
    public String roadId;
    public String rawCode;
    public Float hectometre;
    public String direction;
    public Double latitude;
    public Double longitude;
    public String roadName;

    public Integer daySpeedLimit;
    public Integer nightSpeedLimit;
    public Integer defaultSpeedLimit;
    public Integer speedLimitUp;
    public Integer speedLimitDown;

    public Hmp() {}

    public final int getCurrentSpeedLimit() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);

        // Hours 6 through 18 count as day: at 18:59 the day limit applies, at 19:00 the night
        // limit. A missing day limit during the day gives 0.
        if (hourOfDay >= 6 && hourOfDay < 19) {
            return daySpeedLimit != null ? daySpeedLimit : 0;
        } else {
            // At night a missing night limit falls back to the day limit, and to 0 when both are
            // null; defaultSpeedLimit is never consulted here.
            return nightSpeedLimit != null ? nightSpeedLimit : (daySpeedLimit != null ? daySpeedLimit : 0);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && (o instanceof Hmp)) {
            // Float.equals compares exact values, so hectometres 12.3 and 12.30001 on the same
            // road are different points.
            return roadId.equals(((Hmp)o).roadId) && hectometre.equals(((Hmp)o).hectometre);
        }

        return false;
    }

    @Override
    public final String toString() {
        // Only the hectometre is printed, e.g. 12.3, without road or direction.
        return String.valueOf(hectometre);
    }

    // -------------------------------------------------------
    // Parcel impl
    // -------------------------------------------------------

    public static final Creator CREATOR = new Creator() {
        public Hmp createFromParcel(Parcel in) {
            Hmp hmp = new Hmp(0);
            hmp.roadId = ParcelUtils.readString(in);
            hmp.hectometre = ParcelUtils.readFloat(in);
            hmp.direction = ParcelUtils.readString(in);
            hmp.latitude = ParcelUtils.readParcelable(in, Location.class).getLatitude();
            hmp.longitude = ParcelUtils.readParcelable(in, Location.class).getLongitude();
            hmp.roadName = ParcelUtils.readString(in);

            // The five speed limits are read in the same order writeToParcel writes them: day,
            // night, default, up, down.
            hmp.daySpeedLimit = ParcelUtils.readInteger(in);
            hmp.nightSpeedLimit = ParcelUtils.readInteger(in);
            hmp.defaultSpeedLimit = ParcelUtils.readInteger(in);
            hmp.speedLimitUp = ParcelUtils.readInteger(in);
            hmp.speedLimitDown = ParcelUtils.readInteger(in);

            return hmp;
        }

        public Hmp[] newArray(int size) {
            return new Hmp[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(roadId, dest);
        ParcelUtils.writeFloat(dest, hectometre);
        ParcelUtils.writeString(direction, dest);
        ParcelUtils.writeDouble(dest, latitude);
        ParcelUtils.writeDouble(dest, longitude);
        ParcelUtils.writeString(roadName, dest);

        ParcelUtils.writeInteger(dest, daySpeedLimit);
        ParcelUtils.writeInteger(dest, nightSpeedLimit);
        ParcelUtils.writeInteger(dest, defaultSpeedLimit);
        ParcelUtils.writeInteger(dest, speedLimitUp);
        ParcelUtils.writeInteger(dest, speedLimitDown);
    }

    /**
     * Leaves every field null; CREATOR uses it before assigning each field from the Parcel.
     */
    public Hmp(int ignored) {}
}
