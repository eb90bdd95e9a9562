/*
 * Adapts a parking payload into a map pin payload that uses the parking location and fixed image
 * and anchor values.
 */
package nl.talririx.fmcore.models.data.map.payload

import android.graphics.Bitmap
import android.location.Location

import nl.talririx.fmcore.models.data.ParkingPayload

import mappayload.MapPinPayload

class FMMapPinParkingPayload(val payload: ParkingPayload) : MapPinPayload {
    /**
     * The pin gets no bitmap or image id of its own.
     */
    override val image: Bitmap? = null
    override val location: Location = payload.location
    override val imageId: String = ""
    /**
     * Bottom is also the anchor that report pins use, except for road closures.
     */
    override val anchor: String = "bottom"
}
