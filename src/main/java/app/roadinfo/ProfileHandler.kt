package app.roadinfo

import app.norsavex.ui.NorsavexViewModel
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile

/**
 * Kind 0 expects a RoadInfoService payload. Other kinds pass a nullable Boolean to
 * NorsavexViewModel.setLoading.
 */
internal class ProfileHandler(
    private val payload: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as BaseVehicleProfile
                (payload as RoadInfoService).applyMaxSpeed()
            }

            else -> {
                (payload as NorsavexViewModel).setLoading(p1 as Boolean? == true)
            }
        }
    }
}
