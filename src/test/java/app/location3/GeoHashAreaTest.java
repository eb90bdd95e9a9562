package app.location3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import nl.talririx.fmcore.data.model.geohash.GeoHash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Reports, fuel stations and parking zones are fetched for the cells around the user: the user's cell
 * by the standard geohash encoding, its neighbours, and (GeoHashRepository) the cells ahead. A report's path is
 * driven along when the fix lies on it in the path's direction, or, for a fix without a bearing, lies on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeoHashAreaTest {

    private static List<String> base32(List<GeoHash> hashes) {
        List<String> out = new ArrayList<>();
        for (GeoHash hash : hashes) out.add(hash.toBase32());
        return out;
    }

    @Test
    public void encodesAndDecodesByTheStandardAlgorithm() {
        GeoHash hash = GeoHash.withCharacterPrecision(57.64911, 10.40744, 11);
        assertEquals("u4pruydqqvj", hash.toBase32());
        GeoHash decoded = GeoHash.fromGeohashString("u4pruydqqvj");
        assertTrue(decoded.getBoundingBox().contains(57.64911, 10.40744));
        assertTrue(decoded.within(GeoHash.fromGeohashString("u4pru")));
    }

    @Test
    public void oneRingIsTheCellAndItsEightNeighbours() {
        GeoHash center = GeoHash.fromGeohashString("gbsuv");
        List<String> area = base32(GeoHashUtilKt.radiusNeighbours(center, 1));
        assertEquals(9, new HashSet<>(area).size());
        assertTrue(area.containsAll(List.of("gbsuv", "gbsvj", "gbsuy", "gbsut", "gbsuu")));
    }

    @Test
    public void headingAddsTheCellsAheadOnly() {
        GeoHash center = GeoHash.fromGeohashString("gbsuv");
        List<String> east = base32(GeoHashUtilKt.neighboursForHeading(center, 90f));
        assertTrue(east.contains("gbsuz"));
        assertFalse(east.contains("gbsvm"));
        List<String> none = base32(GeoHashUtilKt.neighboursForHeading(center, -1f));
        assertEquals(9, none.size());
    }

    @Test
    public void aFixWithoutBearingIsMatchedToAPathByItsPlace() {
        List<LatLng> eastward = List.of(new LatLng(52.1, 5.08), new LatLng(52.1, 5.14));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.1);
        fix.setLongitude(5.10);
        assertTrue(GeoUtils.isHeadingAlongPolyline(fix, eastward));
        fix.setBearing(270f);
        assertFalse(GeoUtils.isHeadingAlongPolyline(fix, eastward));
    }
}
