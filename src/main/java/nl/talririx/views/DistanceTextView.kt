/*
 * Text view that holds a location subscription only while attached to a window. In the layout
 * editor it shows a fixed sample distance instead of subscribing.
 */
package nl.talririx.views

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import app.eventbus.EventBusLifecycleOwner
import app.location2.LocationStates
import nl.talririx.fmcore.views.nightmode.NightmodeTextView

class DistanceTextView : NightmodeTextView {

    private var locationSubscription: EventBusLifecycleOwner? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // The null check keeps a repeated attach from adding a second subscription. Detaching
            // unsubscribes and clears the field, so the next attach subscribes again.
            if (locationSubscription == null) {
                locationSubscription = LocationStates.getLocation25M().subscribe(this::onLocationUpdate)
            }
        } else {
            text = "2.5 km"
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        locationSubscription?.unsubscribe()
        locationSubscription = null
    }

    private fun onLocationUpdate(location: Location) {
    }

}
