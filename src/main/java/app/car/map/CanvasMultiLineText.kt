/*
 * Draws a string wrapped to a given width onto a canvas, with its top-left corner at (x, y). The
 * text is laid out with StaticLayout, and a shared cache is checked for a layout with the same
 * text and settings before a new one is built. An IllegalArgumentException raised while laying out
 * or drawing is logged and not rethrown; other exceptions still propagate.
 */
package app.car.map

import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.log2.AppLog
import image.LayoutCache

object CanvasMultiLineText {
    private val layoutCache = LayoutCache()

    fun drawMultiLineText(
        canvas: Canvas,
        text: String,
        paint: TextPaint,
        width: Int,
        x: Float,
        y: Float
    ) {
        val alignment = Layout.Alignment.ALIGN_NORMAL
        val spacingMultiplier = 1f
        val spacingAddition = 0f
        val includePad = true
        val ellipsize = null
        val ellipsizedWidth = width
        try {
            // The key joins the text, paint, width and every layout setting, so a change in any of
            // them looks up a different entry; the paint contributes through its string form.
            val cacheKey = text + "-" + 0 + "-" + text.length + "-" + paint + "-" + width + "-" + alignment + "-" + spacingMultiplier + "-" + spacingAddition + "-" + includePad + "-" + ellipsizedWidth + "-" + null
            var layout = layoutCache.entries[cacheKey] as StaticLayout?
            if (layout == null) {
                layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                    .setAlignment(alignment)
                    .setLineSpacing(spacingAddition, spacingMultiplier)
                    .setIncludePad(includePad)
                    .setEllipsizedWidth(ellipsizedWidth)
                    .setEllipsize(ellipsize)
                    .build()
            }
            // The translate is undone by restoreToCount in the finally block, so the offset never
            // leaks into later drawing on this canvas, even if draw throws.
            val count = canvas.save()
            canvas.translate(x, y)
            try {
                layout.draw(canvas)
            } finally {
                canvas.restoreToCount(count)
            }
        } catch (e: IllegalArgumentException) {
            AppLog.logException("[CanvasMultiLineText] Error drawing multiline text", e)
        }
    }
}
