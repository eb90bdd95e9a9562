package app.overlay.destination

import android.content.Context
import nl.talririx.fmcore.data.enums.DestinationGroup

/**
 * The pin of a saved route destination: home (the default) or work, the latest one stored for
 * the group.
 */
class DestinationRouteOverlay @JvmOverloads constructor(
    context: Context,
    private val group: DestinationGroup = DestinationGroup.HOME,
) : BaseDestinationOverlay(context) {

    override fun getDestinationGroup(): DestinationGroup = group
}
