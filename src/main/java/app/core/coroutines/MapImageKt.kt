/*
 * Registers drawable images on a MapLibre style, each optionally paired with a tinted copy stored
 * under the name plus "_mask". createMaskBitmap renders the drawable at its intrinsic size and
 * lays a 30% white or black wash over its drawn pixels. addIncidentImages registers one pin and
 * one mask per incident type, reading ReportCache.isReported at call time to choose the wash
 * colour. The top-level wrappers take the style as an argument and forward to the extensions.
 */
package app.core.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import nl.talririx.fmcore.data.model.reports.IncidentType
import org.maplibre.android.maps.Style

fun Style.addImage(context: Context, name: String, @DrawableRes resId: Int) {
    val drawable = ContextCompat.getDrawable(context, resId)
    // A null drawable is skipped, and nothing is added under that name.
    if (drawable != null) {
        addImage(name, drawable)
    }
}

fun Style.addImageWithMask(
    context: Context,
    name: String,
    @DrawableRes resId: Int,
    useWhiteMask: Boolean
) {
    val drawable = ContextCompat.getDrawable(context, resId)
    if (drawable != null) {
        addImage(name, drawable)

        val maskBitmap = drawable.createMaskBitmap(useWhiteMask)
        addImage("${name}_mask", maskBitmap)
    }
}

fun Style.addMaskedImage(name: String, drawable: BitmapDrawable, useWhiteMask: Boolean) {
    addImage(name, drawable)

    val maskBitmap = drawable.createMaskBitmap(useWhiteMask)
    addImage("${name}_mask", maskBitmap)
}

fun Style.addIncidentImages(context: Context) {
    // Each image is named after its enum constant; the wash is white while ReportCache.isReported
    // is false and black once it is true.
    IncidentType.entries.forEach { incidentType ->
        addImageWithMask(
            context = context,
            name = incidentType.name,
            resId = incidentType.pin,
            useWhiteMask = !ReportCache.isReported
        )
    }
}

fun Drawable.createMaskBitmap(
    useWhiteMask: Boolean
): Bitmap {
    // The drawable needs a positive intrinsic size, because createBitmap requires width and height
    // above zero.
    val width = intrinsicWidth
    val height = intrinsicHeight
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    setBounds(0, 0, width, height)
    draw(canvas)

    // Translucent overlay drawn only over the opaque pixels of the image
    val paint = Paint().apply {
        color = if (useWhiteMask) Color.WHITE else Color.BLACK
        // 255 * 0.3 = 76.5, which truncates to alpha 76.
        alpha = (255 * 0.3f).toInt()
        blendMode = BlendMode.SRC_ATOP
    }

    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    return bitmap
}

@JvmName("addImageTo")
fun addImage(style: Style, context: Context, name: String, @DrawableRes resId: Int) = style.addImage(context, name, resId)

@JvmName("addImageWithMaskTo")
fun addImageWithMask(style: Style, context: Context, name: String, @DrawableRes resId: Int, useWhiteMask: Boolean) =
    style.addImageWithMask(context, name, resId, useWhiteMask)

fun addIncidentImages(context: Context, style: Style) = style.addIncidentImages(context)
