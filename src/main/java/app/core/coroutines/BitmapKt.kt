/*
 * Rotates bitmaps by a fixed angle, or by the orientation stored in the EXIF data of the image
 * behind a content URI. The EXIF path picks 180, 90 or 270 degrees and passes it to rotateBitmap,
 * which builds a new bitmap.
 */
package app.core.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

fun Bitmap.rotateBitmap(rotationAngle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(rotationAngle)
    // With filtering on, a 90 or 270 degree turn swaps the width and height, e.g. 400x300 becomes
    // 300x400.
    return Bitmap.createBitmap(
        this,
        0,
        0,
        width,
        height,
        matrix,
        true
    )
}

fun Bitmap.rotateBitmapByExif(context: Context, bitmapUri: Uri): Bitmap? {
    context.contentResolver.openInputStream(bitmapUri)?.use {
        val exifInterface = ExifInterface(it)
        val orientation =
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) return rotateBitmap(180f)
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) return rotateBitmap(90f)
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) return rotateBitmap(270f)
    }
    // Reached when the stream can't be opened or the orientation is any other value; the bitmap
    // comes back unrotated.
    return this
}
