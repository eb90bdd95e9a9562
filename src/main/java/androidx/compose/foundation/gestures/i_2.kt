/*
 * Provides four zero-argument callbacks that act on the captured object chosen by kind. Kind 0
 * forwards to an anchored-drag helper, and the other kinds call into view models: refreshing sound
 * packs, showing the dashboard tab, or driving a test route. captured must match its kind's cast,
 * or the call fails.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.functions.Function0
import nl.talririx.fmcore.managers.test.TestManager
import nl.talririx.fmx.activities.main.MainViewModel
import elbenia.ElbeNiaViewModel
import testing.TestRouteViewModel

class i_2(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> AnchoredDraggableState.a(captured as AnchoredDraggableState<*>)
        1 -> refreshSoundPacks(captured as ElbeNiaViewModel)
        2 -> openDashboard(captured as MainViewModel)
        else -> driveTestRoute(captured as TestRouteViewModel)
    }

    // kind = 1
    private fun refreshSoundPacks(viewModel: ElbeNiaViewModel): Unit {
        // Only the refresh call is made here; any result reaches the UI through the view model.
        viewModel.refresh()
    }

    // kind = 2
    private fun openDashboard(mainViewModel: MainViewModel): Unit {
        // The dashboard tab is passed together with the flag true.
        mainViewModel.showTab(MainViewModel.MainTab.DASHBOARD, true)
    }

    // kind = 3
    private fun driveTestRoute(tm: TestRouteViewModel): Unit {
        // The four coordinates are fixed and passed straight to the test manager, together with
        // the view model's application.
        TestManager.driveTestRoute(tm.application, 52.03184, 5.517488, 52.029813, 5.506418)
    }
}
