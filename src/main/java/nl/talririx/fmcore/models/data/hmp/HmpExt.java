/*
 * Wraps one Hmp together with the user's Location and derives two values from them, each computed
 * lazily and cached on first call. distanceToUser measures straight-line distance from the user to
 * the hmp's coordinates. bearingDiffWithUser compares the hmp's up and down values with the user's
 * bearing. Both caches live in nullable boxed fields, so null means "not yet computed", and
 * neither is refreshed if the Location object changes afterwards.
 */
package nl.talririx.fmcore.models.data.hmp;

import android.location.Location;

import nl.talririx.fmcore.service.roadinfo.model.Hmp;

import app.location3.GeoUtils;

public class HmpExt  {
    final Hmp mHmp;

    final Location mUserLocation;

    Float mDistanceToUser;
    Integer mBearingDifferenceWithUser;

    public HmpExt(Hmp hmp, Location location) {
        mHmp = hmp;
        mUserLocation = location;
    }

    /**
     * Returns the smallest bearing difference between the hmp's directions and the user's bearing,
     * 360 when the hmp has no direction.
     */
    public int bearingDiffWithUser() {
        // Computed once. Each side starts at 360 and is only lowered when that side's value is
        // present, and the smaller side wins. With only the down value present and a difference of
        // 40, the result is min(40, 360) = 40.
        if (mBearingDifferenceWithUser == null) {
            int diffUp = 360;
            int diffDown = 360;

            Float speedLimitUp = (mHmp.speedLimitUp != null) ? mHmp.speedLimitUp.floatValue() : null;
            if (speedLimitUp != null) {
                diffUp = (int) GeoUtils.angleDifference(mHmp.speedLimitUp != null ? mHmp.speedLimitUp.floatValue() : null, mUserLocation.getBearing());
            }
            Float speedLimitDown = (mHmp.speedLimitDown != null) ? mHmp.speedLimitDown.floatValue() : null;
            if (speedLimitDown != null) {
                diffDown = (int) GeoUtils.angleDifference(mHmp.speedLimitDown != null ? mHmp.speedLimitDown.floatValue() : null, mUserLocation.getBearing());
            }

            mBearingDifferenceWithUser = diffDown < diffUp ? diffDown : diffUp;
        }
        return mBearingDifferenceWithUser;
    }

    public float distanceToUser() {
        // Location.distanceTo gives metres; the hmp point is wrapped in a throwaway Location
        // because distanceTo needs one.
        if (mDistanceToUser == null) {
            Location hmpLocation = new Location("");
            hmpLocation.setLatitude(mHmp.latitude);
            hmpLocation.setLongitude(mHmp.longitude);
            mDistanceToUser = mUserLocation.distanceTo(hmpLocation);
        }

        return mDistanceToUser;
    }

    public Hmp hmp() {
        return mHmp;
    }
}
