/*
 * Animates the pager to index when it is on another page. When it is already there and no device
 * is given, it calls onEmptyPageClick(true) instead.
 */
package bledevices.ui

import androidx.compose.foundation.pager.PagerState
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

internal suspend fun ScrollToPageEffect(
    pagerState: PagerState,
    index: Int,
    device: BleDeviceInformation?,
    onEmptyPageClick: (Boolean) -> Unit,
) {
    if (pagerState.currentPage != index) {
        pagerState.animateScrollToPage(index)
    } else if (device == null) {
        onEmptyPageClick(true)
    }
}
