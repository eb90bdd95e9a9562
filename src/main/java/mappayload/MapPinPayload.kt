package mappayload

import android.graphics.Bitmap
import android.location.Location

/** What a map pin shows: where, which image (cached under imageId) and how it is anchored. */
interface MapPinPayload : MapPayload {
    val location: Location?
    val image: Bitmap?
    val imageId: String
    val anchor: String
}
