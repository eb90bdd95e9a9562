/*
 * Derives every card dimension in pixels from dp values times the display density, resolves the
 * palette colours once, and holds the three icon bitmaps as lazies decoded on first use.
 * CarReportOverlay creates one instance and reads all its drawing values from it.
 */
package app.car.alerts

import androidx.car.app.CarContext
import androidx.core.content.ContextCompat
import rge.tech.usuarios.R

class RenderStyle(context: CarContext) {
    /**
     * At density 2.0 the card is 432 by 584 px.
     */
    val cardWidth = 216f * context.resources.displayMetrics.density
    val cardHeight = 292f * context.resources.displayMetrics.density

    val iconSize = 64f * context.resources.displayMetrics.density
    val padding = 16f * context.resources.displayMetrics.density
    val borderWidth = 2f * context.resources.displayMetrics.density
    /**
     * An Int because toBitmap takes integer width and height; 40 dp at density 1.5 is exactly 60
     * px, while fractional results are truncated.
     */
    val iconBoxSize = (40f * context.resources.displayMetrics.density).toInt()
    val spacing = 8f * context.resources.displayMetrics.density
    val innerGap = spacing
    val textGap = 12f * context.resources.displayMetrics.density
    val outlineWidth = borderWidth
    val smallPadding = 4f * context.resources.displayMetrics.density
    val titleTextSize = 20f * context.resources.displayMetrics.density
    val iconLargeSize = 24f * context.resources.displayMetrics.density
    val dividerWidth = 2f * context.resources.displayMetrics.density
    val bodyTextSize = 18f * context.resources.displayMetrics.density
    val labelTextSize = bodyTextSize
    val valueTextSize = 22f * context.resources.displayMetrics.density
    val strokeThickness = 3f * context.resources.displayMetrics.density
    val captionTextSize = labelTextSize

    /**
     * At density 1: 216 − (40 + 8 + 8 + 8 + 12) = 140; contentHeight likewise gives 292 − 76 =
     * 216.
     */
    val contentWidth = cardWidth - (iconBoxSize + innerGap + innerGap + innerGap + textGap)
    val contentHeight = cardHeight - (iconBoxSize + innerGap + innerGap + innerGap + textGap)
    val maxLines = 22
    /**
     * Paint alpha on the 0–255 scale, so about 20 % opacity.
     */
    val shadowAlpha = 50

    /**
     * The loaders receive this during construction but read iconBoxSize only on the first value
     * access; lazy then caches the bitmap, null included.
     */
    val avgSpeedIcon = lazy(AvgSpeedIconLoader(context, this))
    val trafficJamIcon = lazy(TrafficJamIconLoader(context, this))
    val alraRexIcon = lazy(AlraRexIconLoader(context, this))

    /**
     * Resolved once here, so a later theme or configuration change is not picked up by this
     * instance.
     */
    val colorWhite = ContextCompat.getColor(context, R.color.fmx_white)
    val colorBlack = ContextCompat.getColor(context, R.color.fmx_black)
    val colorBlurple = ContextCompat.getColor(context, R.color.fmx_blurple)
    val colorBlurpleNight = ContextCompat.getColor(context, R.color.fmx_blurple_night)
    val colorRed = ContextCompat.getColor(context, R.color.fmx_red)
    val colorRedNight = ContextCompat.getColor(context, R.color.fmx_red_night)
    val colorOrange = ContextCompat.getColor(context, R.color.fmx_orange)
    val colorOrangeNight = ContextCompat.getColor(context, R.color.fmx_orange_night)
    val colorGray900 = ContextCompat.getColor(context, R.color.fmx_gray_900)
    val colorGray100 = ContextCompat.getColor(context, R.color.fmx_gray_100)
    val colorGray600 = ContextCompat.getColor(context, R.color.fmx_gray_600)
    val colorGray500 = ContextCompat.getColor(context, R.color.fmx_gray_500)
}
