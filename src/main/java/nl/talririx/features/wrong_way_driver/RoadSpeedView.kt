package nl.talririx.features.wrong_way_driver

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import nl.talririx.views.road.RoadInfoView
import rge.tech.usuarios.R

/**
 * The road the user drives on, as its road sign, with the speed beside it (LocationView's row in
 * the wrong-way driver report).
 */
class RoadSpeedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val roadInfoView = RoadInfoView(context, null)
    private val speedText = TextView(context)

    init {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.addView(roadInfoView)
        row.addView(speedText, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = (8 * resources.displayMetrics.density).toInt() })
        addView(row)
    }

    fun setRoad(road: String?) {
        roadInfoView.setRoad(road)
    }

    /** The speed in km/h. */
    fun setSpeed(speed: Int) {
        speedText.text = context.getString(R.string.speed_kmh, speed)
    }
}

/** The location row's road, as LocationView sets it through the binding's roadView (a RoadSpeedView in view_location). */
internal fun FrameLayout.setRoad(road: String?) = (this as RoadSpeedView).setRoad(road)

/** The location row's speed in km/h (see [setRoad]). */
internal fun FrameLayout.setSpeed(speed: Int) = (this as RoadSpeedView).setSpeed(speed)
