/*
 * Wraps a target and an integer code as a no-argument callable: 0 selects the map tab, 1 returns
 * the negated result of startDragImmediately, and any other code fires a fire-department test
 * early-warning report.
 */
package content.presentation

import android.graphics.Color
import app.reports.actions.TestToolsViewModel
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.managers.test.TestManager
import nl.talririx.fmx.activities.main.MainViewModel

class TestActions(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> {
            (target as MainViewModel).selectTab(MainViewModel.MainTab.MAP, true)
            // Ending with Unit makes this branch return Unit, whatever selectTab returns.
            Unit
        }
        1 -> !(target as l1.w).startDragImmediately()
        else -> (target as TestToolsViewModel).go()
    }
}

private inline fun TestToolsViewModel.go() {
    TestManager.testEarlyWarningReport(
        context.applicationContext,
        EarlyWarningTypeEnum.FIRE_DEPARTMENT,
        Color.RED,
        Color.RED,
    )
}
