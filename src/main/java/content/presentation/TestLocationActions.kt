/*
 * Wraps a view model and an integer code as a no-argument callable. Code 0 sets the
 * SignalViewModel's selectedIndex to -1, and any other code runs a TestManager environment test
 * between two fixed coordinates.
 */
package content.presentation

import androidx.lifecycle.ViewModel
import app.reports.actions.TestToolsViewModel
import com.google.android.gms.maps.model.LatLng
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmcore.managers.test.TestManager

class TestLocationActions(
    @JvmField val viewModel: ViewModel,
    @JvmField val action: Int
) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> {
            (viewModel as SignalViewModel).selectedIndex.value = -1
            Unit
        }
        else -> (viewModel as TestToolsViewModel).test()
    }
}

private inline fun TestToolsViewModel.test() {
    val latLng1 = LatLng(52.252479, 4.969724)

    val latLng2 = LatLng(52.365309, 4.892844)

    // The two points go in as separate latitude and longitude doubles, with the first point before
    // the second.
    TestManager.environmentTest(
        context.applicationContext,
        latLng1.latitude,
        latLng1.longitude,
        latLng2.latitude,
        latLng2.longitude
    )
}
