/*
 * An object stream that writes each Google Maps LatLng in the object graph as a SerializableLatLng
 * instead; a matching reader has to expect SerializableLatLng in those places.
 */
package rge.tech.usuarios.util;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import rge.tech.usuarios.adapter.SerializableLatLng;

public class SerializableLatLngOutputStream extends ObjectOutputStream {

    protected SerializableLatLngOutputStream() throws IOException, SecurityException {
        super();
        // Replacement must be enabled, or ObjectOutputStream never calls replaceObject.
        enableReplaceObject(true);
    }

    public SerializableLatLngOutputStream(OutputStream out) throws IOException {
        super(out);
        enableReplaceObject(true);
    }

    @Override
    protected Object replaceObject(Object obj) throws IOException {
        if (obj instanceof LatLng)
            return new SerializableLatLng((LatLng) obj);
        else
            return super.replaceObject(obj);
    }
}
