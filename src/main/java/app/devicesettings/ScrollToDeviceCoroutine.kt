package app.devicesettings

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow
import nl.talririx.features.bledevices.models.data.BleDeviceInformation

suspend fun scrollToDevice(
        pagerState: PagerState, currentPage: MutableStateFlow<Int>,
        devices: State<List<BleDeviceInformation>>
) {
    // The scroll finishes first. The page is then set to 0 to match the pager.
    pagerState.animateScrollToPage(0)
    currentPage.value = 0
}
