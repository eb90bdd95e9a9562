/*
 * Extends the base road with an optional note, which toString appends in brackets and the Parcel
 * carries after the three base strings.
 */
package nl.talririx.fmcore.service.roadinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.progress.ParcelUtils;


public class RoadNL extends BaseRoad implements Parcelable {
    public String note;

    @Override
    public final String toString() {
        // Example: code A2, name X, description Y and note Z give "A2[X - Y] [Z]"; with a null
        // note the trailing bracket part is dropped.
        return roadCode + "[" + roadName + " - " + roadDescription + "]"
                + (note != null ? new StringBuilder(" [").append(note).append("]").toString() : "");
    }

    // -------------------------------------------------------
    // Parcel impl
    // -------------------------------------------------------

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public RoadNL createFromParcel(Parcel in) {
            // The base constructor consumes the three base strings first, so the note is read
            // last, matching writeToParcel, which calls super before writing it.
            RoadNL road = new RoadNL(in);
            road.note = ParcelUtils.readString(in);
            return road;
        }

        public RoadNL[] newArray(int size) {
            return new RoadNL[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeString(note, dest);
    }

    public RoadNL(final Parcel in) {
        super(in);
    }

    public RoadNL() {

    }
}
