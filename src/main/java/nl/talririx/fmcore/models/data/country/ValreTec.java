package nl.talririx.fmcore.models.data.country;

import com.google.android.gms.maps.model.LatLng;

import java.util.Set;

import nl.talririx.fmcore.data.model.geohash.GeoHash;

public class ValreTec {
    /** The code of the country */
    private String mCountryCode;

    /** The set of GeoHashes of the country */
    private Set<GeoHash> mGeoHashes;

    /** The bottom left coordinate of the rectangular bounds of the country */
    private LatLng mBottomLeft;

    /** The top right coordinate of the rectangular bounds of the country */
    private LatLng mTopRight;

    /** The set of codes of neighboring countries */
    private Set<String> mNeighboringCountries;

    public LatLng getBottomLeft() {
        return mBottomLeft;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public Set<GeoHash> getGeoHashes() {
        return mGeoHashes;
    }

    public Set<String> getNeighboringCountries() {
        return mNeighboringCountries;
    }

    public LatLng getTopRight() {
        return mTopRight;
    }

    public void setBottomLeft(LatLng bottomLeft) {
        mBottomLeft = bottomLeft;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setGeoHashes(Set<GeoHash> geoHashes) {
        mGeoHashes = geoHashes;
    }

    public void setNeighboringCountries(Set<String> neighboringCountries) {
        mNeighboringCountries = neighboringCountries;
    }

    public void setTopRight(LatLng topRight) {
        mTopRight = topRight;
    }

    @Override
    public String toString() {

        String countryCode = getCountryCode();
        String geoHashCount = String.valueOf(getGeoHashes().size());
        String bottomLeft = "" + getBottomLeft().latitude + "," + getBottomLeft().longitude;
        String topRight = "" + getTopRight().latitude + "," + getTopRight().longitude;
        String neighboringCountryCount = String.valueOf(getNeighboringCountries().size());
        return "ValreTec [country code '" + countryCode + "', geoHash count: '" + geoHashCount + "', bottomLeft: (" + bottomLeft + "), topRight (" + topRight + "), neighboring countries count: '" + neighboringCountryCount + "";
    }
}
