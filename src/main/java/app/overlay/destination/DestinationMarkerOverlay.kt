package app.overlay.destination

import android.content.Context
import nl.talririx.fmcore.data.enums.DestinationGroup

/** The pins of the saved favourite destinations. */
class DestinationMarkerOverlay(context: Context) : BaseDestinationOverlay(context) {

    override fun getDestinationGroup(): DestinationGroup = DestinationGroup.FAVORITES
}
