/*
 * Resolves the colours and sizes for drawing a reports-ahead view: road line with gradient and
 * shadow, user pin, report icons, finish flag and labels. Colours and dimensions are read once,
 * when the object is built, so later configuration changes need a new instance. Dimensions come
 * from Resources.getDimension as pixel floats, already scaled for the display density. The two
 * bitmaps are Lazy, so their drawables are decoded only on first access and then cached.
 */
package app.reports

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import rge.tech.usuarios.R

class ReportsAheadViewStyle(context: Context) {
    val gray500Alpha20Color = ContextCompat.getColor(context, R.color.fmx_gray_500_20)
    val gray900Alpha50Color = ContextCompat.getColor(context, R.color.fmx_gray_900_50)
    val gray800Color = ContextCompat.getColor(context, R.color.fmx_gray_800)
    val gray500Color = ContextCompat.getColor(context, R.color.fmx_gray_500)
    val roadLineWidth = context.resources.getDimension(R.dimen.reports_ahead_view_road_line_width)
    val roadLineMargin = context.resources.getDimension(R.dimen.reports_ahead_view_road_line_margin)
    val roadLineGradientHeight = context.resources.getDimension(R.dimen.reports_ahead_view_road_line_gradient_height)
    /**
     * toInt truncates toward zero, so 12.7f becomes 12.
     */
    val roadLineGradientHeightPx = roadLineGradientHeight.toInt()

    val roadLineShadowHeight = context.resources.getDimension(R.dimen.reports_ahead_view_road_line_shadow_height)

    /**
     * Holds the finish-flag drawable as a bitmap; the value is null if the drawable can't be
     * resolved.
     */
    val roadLineBrush: Lazy<Bitmap?> = lazy { ContextCompat.getDrawable(context, R.drawable.ic_finish_flag)?.toBitmap() }
    val whiteColor = ContextCompat.getColor(context, R.color.fm_white)
    val userPinMarginBottom = context.resources.getDimension(R.dimen.reports_ahead_view_user_pin_margin_bottom)
    val userPinMarginBottomFromRoad = context.resources.getDimension(R.dimen.reports_ahead_view_user_pin_margin_bottom_from_road_line)
    val userPinRadius = context.resources.getDimension(R.dimen.reports_ahead_view_user_pin_radius)
    val viewRadius = context.resources.getDimension(R.dimen.reports_ahead_view_radius)
    val reportIconSize = context.resources.getDimension(R.dimen.reports_ahead_view_report_icon_size)
    val reportIconMargin = context.resources.getDimension(R.dimen.reports_ahead_view_report_icon_margin)
    /**
     * Delegates to ReportAheadLazyProvider kind 0 and casts its result back to Bitmap?. Until
     * first access, the lazy block keeps the Context referenced.
     */
    val reportIconProvider: Lazy<Bitmap?> = lazy { ReportAheadLazyProvider(context, 0)() as Bitmap? }
    val reportFinishFlagMargin = context.resources.getDimension(R.dimen.reports_ahead_view_report_finish_flag_margin)
    val labelHeight = context.resources.getDimension(R.dimen.reports_ahead_view_label_height)
    val labelPadding = context.resources.getDimension(R.dimen.reports_ahead_view_label_padding)
    val labelMargin = context.resources.getDimension(R.dimen.reports_ahead_view_label_margin)
    val labelTextSize = context.resources.getDimension(R.dimen.reports_ahead_view_label_text_size)
    val labelRadius = context.resources.getDimension(R.dimen.reports_ahead_view_label_radius)
    val blueColor = ContextCompat.getColor(context, R.color.fm_blue)
    val orangeColor = ContextCompat.getColor(context, R.color.fm_orange)
    val redColor = ContextCompat.getColor(context, R.color.fm_red)
}
