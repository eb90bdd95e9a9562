package nl.talririx.fmcore.service.roadinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Belgian road of the local road database (code, name and description).
 */
public class RoadBE extends BaseRoad implements Parcelable {

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public RoadBE createFromParcel(Parcel in) {
            return new RoadBE(in);
        }

        public RoadBE[] newArray(int size) {
            return new RoadBE[size];
        }
    };

    public RoadBE(final Parcel in) {
        super(in);
    }

    public RoadBE() {

    }
}
