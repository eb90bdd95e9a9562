/*
 * Acts on the dashboard's selected report. A speed cam or speed trap switches the screen to rating
 * with an argument chosen by report kind, any other report goes to showReport with false, and no
 * selection does nothing.
 */
package app.main.ui

import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmx.activities.main.MainActivity
import galsafen.GalsaFenViewModel

class SpeedCamSelectionSelectedAction(
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        activity.getGalsaFenViewModel().also { viewModel ->
            viewModel.selectedReport.value?.baseReport?.let {
                if (it is SpeedCam || it is SpeedTrap) {
                    viewModel.setScreenState(GalsaFenViewModel.ReportScreenState.RATE)
                    viewModel.ratingState.value =
                        GalsaFenViewModel.ReportRatingState(
                            when {
                                // SpeedTrap is checked first; a SpeedCam of type TRAFFIC_CAMERA
                                // maps to TRAFFIC_CAM, and any other SpeedCam maps to SPEED_CAM.
                                it is SpeedTrap -> GalsaFenViewModel.DialogArgument.SPEED_TRAP
                                it is SpeedCam && it.speedCamType == SpeedCamType.TRAFFIC_CAMERA -> GalsaFenViewModel.DialogArgument.TRAFFIC_CAM
                                else -> GalsaFenViewModel.DialogArgument.SPEED_CAM
                            }
                        )
                } else {
                    viewModel.showReport(it, false)
                }
            }
        }
    }
}
