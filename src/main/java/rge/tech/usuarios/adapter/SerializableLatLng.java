package rge.tech.usuarios.adapter;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * What SerializableLatLngOutputStream writes in place of a LatLng, which is not Serializable; read
 * back, it resolves to the LatLng again.
 */
public class SerializableLatLng implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double latitude;
    private final double longitude;

    public SerializableLatLng(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    private Object readResolve() {
        return getLatLng();
    }
}
