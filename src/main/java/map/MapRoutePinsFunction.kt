/*
 * Registers the start and destination pin images, then places a centre-anchored pin at the origin
 * and a bottom-anchored pin at the destination. Both marker ids are recorded in routeIndices.
 */
package map

import android.graphics.drawable.Drawable
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.alerts.MapMarkerLayer

class MapRoutePinsFunction(private val fragment: MapFragment):
    Function4<Drawable, Drawable, Location, LatLng, Boolean> {

    override fun invoke(startPin: Drawable, endPin: Drawable, from: Location, to: LatLng): Boolean {

        return with(fragment) {

            pinLayer().addImage("userPin", startPin)
            pinLayer().addImage("destinationPin", endPin)

            // The function returns the result of the last add call on routeIndices.
            routeIndices.run {
                add(pinLayer().addMarker("userPin", from.latitude, from.longitude, MapMarkerLayer.Anchor.CENTER))
                add(pinLayer().addMarker("destinationPin", to.latitude, to.longitude, MapMarkerLayer.Anchor.BOTTOM))
            }

        }

    }

}
