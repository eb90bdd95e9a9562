package nl.talririx.fmcore.models.data.map.payload;

import android.graphics.Bitmap;
import android.location.Location;

import mappayload.MapPinPayload;

/**
 * Used to represent the user position in the map.
 */
public final class FMMapPinUserPinPayload implements MapPinPayload {
    @Override
    public String getAnchor() {
        return "";// There is not an specific anchor
    }

    @Override
    public String getImageId() {
        return ""; // No image id
    }

    @Override
    public Bitmap getImage() {
        return null;
    }

    @Override
    public Location getLocation() {
        return null;
    }
}
