/*
 * Lets the driver pick the current speed limit for a report from a grid. Each tile shows a drawn
 * round sign with the number, or a bundled no-limit image for the entry -1. The tiles are a window
 * over SpeedLimitList's limits that starts near the current speed. The window size is the host's
 * grid content limit, capped at six. Tapping a tile creates a SpeedLimitClickListener with that
 * limit, which submits the report through the ReportGridScreen handler. When the map-content flag
 * is on and the host API level is 7 or higher, the grid is wrapped in a MapWithContentTemplate.
 */
package app.car.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.location.Location
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.annotations.ExperimentalCarApi
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.core.graphics.drawable.IconCompat
import app.car.parking.AppFlags
import app.progress.DistanceFormatter
import app.strings.StringResolver
import app.settings5.SpeedLimitList
import app.config2.RoadInfo
import kotlin.math.max
import kotlin.math.min
import nl.talririx.fmcore.models.enums.ReportType
import rge.tech.usuarios.R

/**
 * Allows the user to select the current speed limit (or none)
 *
 * @param carContext Current car context
 * @param reportType Report type this screen belongs to
 * @param location Last location
 * @param handler Main report screen
 */
class SpeedLimitScreen(
    carContext: CarContext,
    val reportType: ReportType,
    private val location: Location?,
    val handler: ReportGridScreen
) : Screen(carContext) {

    @ExperimentalCarApi
    override fun onGetTemplate(): Template {
        // The action strip holds one close icon that exits through PopToRootFromReportListener.
        // The BACK header action goes back only one screen.
        val strip = ActionStrip.Builder().apply {
            addAction(
                Action.Builder()
                    .setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.ic_close
                            )
                        ).build()
                    )
                    .setOnClickListener(PopToRootFromReportListener(this@SpeedLimitScreen))
                    .build()
            )
        }.build()
        // The grid@ label lets the map branch below refer to this GridTemplate builder and build
        // it from inside the nested apply.
        return GridTemplate.Builder().apply grid@{
            setHeaderAction(Action.BACK)
            setTitle(StringResolver.resolve(carContext, reportType.stringRes))
            setSingleList(ItemList.Builder().apply {
                // Get current speed
                val speed = if (location != null) max(0.0, with(DistanceFormatter) { location.getSpeedInUserUnits() }.toDouble()) else 0.0

                // See how many items we can show on the screen
                val numItemsToShow = min(
                    carContext.getCarService(ConstraintManager::class.java)
                        .getContentLimit(ConstraintManager.CONTENT_LIMIT_TYPE_GRID), 6
                )

                // Show limits starting at the first one above the current speed minus 30
                val limits = SpeedLimitList.speedLimitsExcept(RoadInfo.hmpCount)
                // The cut-off is speed minus 30. At 80 in user units it is 50, so the list starts
                // at the first limit above 50. Speed is clamped to at least 0, so at rest the
                // cut-off is -30.
                // When no limit is above the cut-off, the last entries of the list are shown.
                val index = limits.indexOfFirst { limit -> limit > (speed - 30) }
                    .let { if (it < 0) max(0, limits.size - numItemsToShow) else it }
                // Worked example with limits 30, 50, 70, 80, 100, 130, speed 80 and six slots: the
                // cut-off is 50, so index is 2. The loop takes 70, 80, 100, 130 and then breaks at
                // the list end, giving four tiles rather than six.
                val shownLimits = ArrayList<Int>()
                for (offset in 0 until numItemsToShow) {
                    val position = index + offset
                    if (position >= limits.size) {
                        break
                    }
                    shownLimits.add(limits[position])
                }
                val listToShow = shownLimits.toTypedArray()
                for (limit in listToShow) {
                    addItem(GridItem.Builder().apply {
                        // -1 is the no-limit entry. It gets its own title string and a decoded
                        // drawable instead of a drawn sign.
                        if (limit == -1) {
                            setTitle(StringResolver.resolve(carContext, R.string.no_speed_limit))
                        } else {
                            // Every numeric tile uses the same title string with no formatting
                            // argument, so the number appears only in the drawn icon.
                            setTitle(
                                StringResolver.resolve(
                                    carContext,
                                    R.string.view_statistics_speed_metric
                                )
                            )
                        }
                        val icon = if (limit == -1) {
                            BitmapFactory.decodeResource(
                                carContext.resources,
                                R.drawable.ic_no_limit_alt
                            )
                        } else {
                            // Each numeric icon is drawn fresh into a 64 by 64 ARGB bitmap, so
                            // iconSize is 64 and iconRad is 32.
                            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply {
                                val iconSize = width.toFloat()
                                val iconRad = iconSize / 2
                                val canvas = Canvas(this)
                                val paint = Paint().apply {
                                    isAntiAlias = true
                                }

                                // Black in dark mode, white otherwise
                                val fillColor = if (carContext.isDarkMode) {
                                    carContext.getColor(
                                        R.color.fm_black
                                    )
                                } else {
                                    Color.WHITE
                                }

                                // White in dark mode, black otherwise
                                val strokeColor = if (carContext.isDarkMode) {
                                    Color.WHITE
                                } else {
                                    carContext.getColor(
                                        R.color.fm_black
                                    )
                                }

                                // Draw circle (fill)
                                paint.strokeWidth = 6f
                                paint.color = fillColor
                                paint.style = Paint.Style.FILL_AND_STROKE
                                // A radius of (64 - 8) / 2 = 28 with stroke width 6 in
                                // FILL_AND_STROKE paints out to 28 + 3 = 31, just inside the
                                // 32-pixel half width.
                                canvas.drawCircle(
                                    iconRad,
                                    iconRad,
                                    (iconSize - 8) / 2,
                                    paint
                                )

                                // Draw circle (border)
                                paint.color =
                                    carContext.getColor(R.color.warning_color)
                                // The same circle is redrawn as a 6-pixel warning-coloured ring
                                // over the fill edge. strokeWidth is still 6 from the fill pass.
                                paint.style = Paint.Style.STROKE
                                canvas.drawCircle(
                                    iconRad,
                                    iconRad,
                                    (iconSize - 8) / 2,
                                    paint
                                )

                                // Draw text (speed) centered
                                paint.color = strokeColor
                                paint.style = Paint.Style.FILL
                                // With centre alignment, xPos is the horizontal middle of the
                                // drawn number rather than its left edge.
                                paint.textAlign = Paint.Align.CENTER
                                paint.textSize = 28f
                                paint.typeface = Typeface.DEFAULT_BOLD
                                val xPos = canvas.width / 2
                                // ascent is negative and descent positive, so subtracting half
                                // their sum moves the baseline down to centre the glyphs. For
                                // example, ascent -26 and descent 7 give 32 + 9.5 = 41.5.
                                val yPos = (canvas.height / 2) - ((paint.descent() +
                                        paint.ascent()) / 2)
                                canvas.drawText(limit.toString(), xPos.toFloat(), yPos, paint)
                            }
                        }
                        setImage(
                            CarIcon.Builder(
                                IconCompat.createWithBitmap(
                                    icon
                                )
                            ).build()
                        )
                        // The tile's own limit, including -1 for no limit, is what the click
                        // listener later submits.
                        setOnClickListener(SpeedLimitClickListener(this@SpeedLimitScreen, limit))
                    }.build())
                }
            }.build())
            setActionStrip(strip)
            // Both the feature flag and host API level 7 are required. Otherwise the plain grid is
            // returned by the outer build() call.
            if (AppFlags.enableMapWithContentTemplates && carContext.carAppApiLevel >= 7) {
                // Show the grid on top of the map
                return MapWithContentTemplate.Builder().apply {
                    setContentTemplate(this@grid.build())
                }.build()
            }
        }.build()
    }
}
