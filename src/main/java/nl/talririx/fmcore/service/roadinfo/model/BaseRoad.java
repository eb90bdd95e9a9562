/*
 * Holds a road's code, name and description, treats roads as equal by code, and moves them across
 * Parcels as three strings in a fixed order. The nested comparator orders roads by code: empty
 * codes first, then codes whose prefix RoadNames does not recognise, then recognised codes grouped
 * by first letter and, within a letter, by the number RoadNames parses from the code.
 */
package nl.talririx.fmcore.service.roadinfo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Comparator;

import app.progress.ParcelUtils;
import app.progress.RoadNames;

public class BaseRoad implements Parcelable {
    public String roadCode;
    public String roadName;
    public String roadDescription;

    public BaseRoad() {}

    @Override
    public final boolean equals(Object o) {
        if (o != null && (o instanceof BaseRoad)) {
            // Equality depends on roadCode alone, so two roads with the same code but different
            // names or descriptions are equal.
            return roadCode.equals(((BaseRoad)o).roadCode);
        }

        return false;
    }

    public String toString() {
        return roadCode + " " + roadName + " - " + roadDescription;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; a subclass reads its own
     * extra fields after this constructor has consumed these three.
     */
    public BaseRoad(Parcel in) {
        roadCode = ParcelUtils.readString(in);
        roadName = ParcelUtils.readString(in);
        roadDescription = ParcelUtils.readString(in);
    }

    // -------------------------------------------------------
    // Parcel impl
    // -------------------------------------------------------

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public BaseRoad createFromParcel(Parcel in) {
            return new BaseRoad(in);
        }

        public BaseRoad[] newArray(int size) {
            return new BaseRoad[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeString(roadCode, dest);
        ParcelUtils.writeString(roadName, dest);
        ParcelUtils.writeString(roadDescription, dest);
    }

    // -------------------------------------------------------
    // Comparator
    // -------------------------------------------------------

    public static final class RoadNameComparator<T extends BaseRoad> implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            BaseRoad left = (BaseRoad)lhs;
            BaseRoad right = (BaseRoad)rhs;

            boolean isEmptyLeft = TextUtils.isEmpty(left.roadCode);
            boolean isEmptyRight = TextUtils.isEmpty(right.roadCode);

            if (isEmptyLeft && isEmptyRight) {
                return 0;
            } else if (isEmptyLeft) {
                return -1;
            } else if (isEmptyRight) {
                return 1;
            }

            boolean isKnownLeft = RoadNames.isKnownRoadPrefix(left.roadCode);
            boolean isKnownRight = RoadNames.isKnownRoadPrefix(right.roadCode);

            // A code with an unrecognised prefix sorts before a recognised one.
            if (!isKnownLeft) {
                return -1;
            } else if (!isKnownRight) {
                return 1;
            }

            Character leftRoadChar = left.roadCode.charAt(0);
            Character rightRoadChar = right.roadCode.charAt(0);

            // Same first letter means the parsed road numbers decide: if parseRoadNumber gives 2
            // for A2 and 10 for A10, A2 sorts first, numerically rather than textually. Otherwise
            // the letters decide, so A10 sorts before N2.
            if (leftRoadChar == rightRoadChar) {
                Integer leftRoadNumber = RoadNames.parseRoadNumber(left.roadCode);
                Integer rightRoadNumber = RoadNames.parseRoadNumber(right.roadCode);
                return leftRoadNumber.compareTo(rightRoadNumber);
            }

            return leftRoadChar.compareTo(rightRoadChar);
        }
    }
}
