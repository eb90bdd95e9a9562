package nl.talririx.lba.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location

import nl.talririx.lba.model.LBAImageType
import nl.talririx.lba.model.LBAPoint
import nl.talririx.lba.repository.LBAImageRepository

import mappayload.MapPinPayload

class LBAMapPinPayLoad(context: Context, val lbaPoint: LBAPoint) : MapPinPayload {

    override val location: Location = lbaPoint.location

    /**
     * Read once at construction. If the PIN image is not yet on disk, getDrawable
     * returns null and an empty transparent placeholder is used instead.
     */
    override val image: Bitmap = (getLBADrawable(context) as? BitmapDrawable)?.bitmap
        ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

    override val imageId: String = lbaPoint.lba.imageId.toString()

    override val anchor: String = "bottom"

    private fun getLBADrawable(context: Context): Drawable? {
        return LBAImageRepository.getInstance(context).getDrawable(lbaPoint.lba, LBAImageType.PIN)
    }
}
