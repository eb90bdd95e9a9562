/*
 * Inflates the location layout into this view and fills its road view once, at construction, from
 * RoadInfo's current road and last speed.
 */
package nl.talririx.features.wrong_way_driver

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ViewLocationBinding
import app.config2.RoadInfo
import rge.tech.usuarios.R

/**
 * Shows the current road; hidden when the road or the speed is unknown.
 */
class LocationView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    /**
     * inflate attaches the layout to this view, and bind wraps the result so the child views can
     * be reached.
     */
    val binding: ViewLocationBinding =
        ViewLocationBinding.bind(View.inflate(context, R.layout.view_location, this))

    /**
     * Values are read only here, so later changes in RoadInfo do not update the view.
     */
    init {
        val currentRoad = RoadInfo.currentRoad
        val lastSpeed = RoadInfo.lastSpeed

        if (currentRoad == null || lastSpeed == null) {
            visibility = View.GONE
        } else {
            setBottomSheetViewState(currentRoad, lastSpeed)
        }
    }

    private fun setBottomSheetViewState(
        road: String,
        speed: Float,
    ) {
        binding.roadView.setRoad(road)
        // toInt drops the fraction, so 87.9 shows as 87.
        binding.roadView.setSpeed(speed.toInt())
    }
}
