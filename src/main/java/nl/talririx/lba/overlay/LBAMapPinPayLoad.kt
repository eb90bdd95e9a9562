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
     * Read once at construction. The PIN image must already be on disk, because getDrawable
     * returns null otherwise and this cast then throws.
     */
    override val image: Bitmap = (getLBADrawable(context) as BitmapDrawable).bitmap

    override val imageId: String = lbaPoint.lba.imageId.toString()

    override val anchor: String = "bottom"

    private fun getLBADrawable(context: Context): Drawable? {
        return LBAImageRepository.getInstance(context).getDrawable(lbaPoint.lba, LBAImageType.PIN)
    }
}
