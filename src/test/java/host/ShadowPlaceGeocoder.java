// Test host: the platform's geocoder, which a device's location service runs. Robolectric's own shadow answers only the
// listener form of a lookup by name, while the app asks the synchronous form, which waits on the platform's service
// (GeocoderSearchProvider). This one answers both forms from the places a test puts in: by name, those whose name or
// address lines hold what is asked; by position, the nearest first.
package host;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {
    private static final List<Address> PLACES = new CopyOnWriteArrayList<>();

    public static void add(Address place) {
        PLACES.add(place);
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocationName(String name, int maxResults, double lowerLeftLatitude, double lowerLeftLongitude,
                                       double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
        String asked = name.toLowerCase(Locale.ROOT);
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            StringBuilder text = new StringBuilder(String.valueOf(place.getFeatureName()));
            for (int i = 0; i <= place.getMaxAddressLineIndex(); i++) text.append('\n').append(place.getAddressLine(i));
            if (found.size() < maxResults && text.toString().toLowerCase(Locale.ROOT).contains(asked)) found.add(place);
        }
        listener.onGeocode(found);
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        List<Address> nearest = new ArrayList<>(PLACES);
        nearest.sort(Comparator.comparingDouble(place -> distance(place, latitude, longitude)));
        listener.onGeocode(nearest.subList(0, Math.min(maxResults, nearest.size())));
    }

    private static float distance(Address place, double latitude, double longitude) {
        float[] result = new float[1];
        Location.distanceBetween(place.getLatitude(), place.getLongitude(), latitude, longitude, result);
        return result[0];
    }
}
