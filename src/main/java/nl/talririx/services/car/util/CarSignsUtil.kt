/*
 * Draws a road name as a rounded, coloured sign bitmap. It looks up the road type from the text,
 * picks fill and text colours by type and config version (or fixed grey and white), then sizes the
 * bitmap from the measured text plus scaled margins and padding. It returns null when the sign
 * should not be shown.
 */
package nl.talririx.services.car.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import nl.talririx.fmcore.data.enums.RoadTypes
import rge.tech.usuarios.R
import app.progress.RoadNames
import app.analytics.getConfigVersion

object CarSignsUtil {
    @JvmStatic
    fun buildRoadSignBitmap(
        carContext: android.content.Context,
        signText: String,
        version: Int = getConfigVersion(),
        isGrey: Boolean = false,
        scale: Float = 3f,
        padding: Float = 0f, // Horizontal padding around the road sign image.
        verticalPadding: Float = 5f, // Vertical padding around the road sign image.
        marge: Float = 8f,
        verticalMarge: Float = 5f,
        textSize: Float = 22f,
        cornerRadius: Float = 4f,
        strokeWidth: Float = 2f,
        isDashed: Boolean = false,
        hasOutline: Boolean = false
    ): Bitmap? {

        // No bitmap for empty text; types 6 and 7 also give null unless the grey style is
        // requested.
        if (signText.isEmpty()) return null

        val type = RoadNames.getRoadType(signText)
        if (!isGrey && (type == 6 || type == 7)) return null

        val paint = Paint()

        val backgroundColor: Int
        val strokeColor: Int
        // Every size argument is in unscaled units and is multiplied by scale; with the defaults,
        // marge 8 becomes 24 and textSize 22 becomes 66.
        val scaledMarge: Float = marge * scale
        val scaledVerticalMarge: Float = verticalMarge * scale

        val scaledPadding: Float = padding * scale
        val scaledVerticalPadding: Float = verticalPadding * scale
        val scaledTextSize: Float = textSize * scale
        val scaledCornerRadius: Float = cornerRadius * scale
        val scaledStrokeWidth: Float = strokeWidth * scale
        if (!isGrey) {
            backgroundColor = carContext.getColor(RoadTypes.getBackgroundColorResource(type, version))
            strokeColor = ContextCompat.getColor(carContext, RoadTypes.getBackgroundColorResource(type, version))
        } else {
            backgroundColor = ContextCompat.getColor(carContext, R.color.fm_gray_700)
            strokeColor = ContextCompat.getColor(carContext, R.color.fm_gray_700)
        }

        paint.textSize = scaledTextSize
        paint.isAntiAlias = true
        paint.strokeWidth = scaledStrokeWidth
        paint.typeface = ResourcesCompat.getFont(carContext, R.font.inter_bold)

        // Measure the text to determine the bitmap size
        val bounds = Rect()
        paint.getTextBounds(signText, 0, signText.length, bounds)
        // Width is both margins plus both paddings plus the text width; with the defaults and text
        // 100 wide, that is 24*2 + 0 + 100 = 148. Height with text 40 high is 15*2 + 15*2 + 40 =
        // 100.
        val width = scaledMarge * 2 + scaledPadding * 2 + bounds.width() // Add padding
        val height = scaledVerticalMarge * 2 + scaledVerticalPadding * 2 + bounds.height() // Add padding

        // Create a bitmap with the calculated size
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw the rounded rectangle for the background
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
        // The fill is inset by the padding only, so the margins lie inside the coloured area
        // around the text.
        val rect = RectF(
            scaledPadding,
            scaledVerticalPadding,
            canvas.width.toFloat() - scaledPadding,
            canvas.height.toFloat() - scaledVerticalPadding
        )
        canvas.drawRoundRect(rect, scaledCornerRadius, scaledCornerRadius, paint)
        paint.color = if (!isGrey) {
            carContext.getColor(RoadTypes.getTextColorResource(type, version))
        } else {
            ContextCompat.getColor(carContext, R.color.fm_white)
        }
        // Subtracting the exact centre of the text bounds from the bitmap centre centres the
        // glyphs themselves, which also corrects for the baseline offset in bounds.top.
        canvas.drawText(signText, width / 2f - bounds.exactCenterX(), height / 2f - bounds.exactCenterY(), paint)

        // The outline is drawn only when hasOutline is set and the stroke colour differs from the
        // fill.
        if (hasOutline && strokeColor != backgroundColor) {
            paint.style = Paint.Style.STROKE

            paint.color = strokeColor
            if (isDashed) {
                paint.pathEffect = DashPathEffect(floatArrayOf(cornerRadius, cornerRadius), 0f)
            }

            // The outline is inset by half the stroke width because a stroke is centred on its
            // path, which keeps the whole stroke inside the filled shape.
            val outlineRect = RectF(
                scaledPadding + (scaledStrokeWidth / 2),
                scaledVerticalPadding + (scaledStrokeWidth / 2),
                canvas.width.toFloat() - scaledPadding - (scaledStrokeWidth / 2),
                canvas.height.toFloat() - scaledVerticalPadding - (scaledStrokeWidth / 2)
            )
            canvas.drawRoundRect(outlineRect, scaledCornerRadius, scaledCornerRadius, paint)
        }

        return bitmap
    }
}
