/*
 * Collects the pager's current page and passes the device at that index to onSelect each time the
 * page changes. A page at or beyond devices.size selects nothing.
 */
package bledevices.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

internal suspend fun PagerSelectionEffect(
    pagerState: PagerState,
    devices: List<BleDeviceInformation>,
    onSelect: (BleDeviceInformation) -> Unit,
) {
    snapshotFlow { pagerState.currentPage }.collect { page ->
        if (devices.size > page) {
            onSelect(devices[page])
        }
    }
}
