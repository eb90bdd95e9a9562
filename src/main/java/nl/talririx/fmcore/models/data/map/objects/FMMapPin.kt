/*
 * Wraps a pin payload and copies its location, image, image id and anchor once, when the pin is
 * built.
 */
package nl.talririx.fmcore.models.data.map.objects

import android.graphics.Bitmap
import android.location.Location

import mappayload.MapPinPayload

class FMMapPin(override val payload: MapPinPayload) : FMMapObject(payload) {

    val location: Location? = payload.location
    /**
     * Reading this here forces a lazy payload image, such as a report's decoded icon, to load when
     * the pin is built.
     */
    val image: Bitmap? = payload.image
    val reuseImageIdentifier: String? = payload.imageId
    val anchor: String? = payload.anchor

}
