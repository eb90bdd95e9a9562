package callbacks

import nl.talririx.fmx.activities.main.MainActivity

/** Kind 1: the parking summary dialog closed, so MainActivity drops its reference to it. */
class ParkingDialogCloseCallback(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            activity.parkingDialog = null
        }
    }
}
