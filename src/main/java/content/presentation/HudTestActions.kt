/*
 * Wraps a target and an integer code as a no-argument callable. Invoking it casts the target to
 * the type the chosen action needs: 0 sends an open-settings menu action, 1 fires a test
 * early-warning report, and any other code posts false to the HUD's early-warning visibility.
 */
package content.presentation

import android.graphics.Color
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.managers.test.TestManager
import app.reports.actions.TestToolsViewModel

class HudTestActions(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : () -> Any? {
    /**
     * A target that does not match the code fails its cast with ClassCastException; for example,
     * code 1 with a HUDActivity target throws.
     */
    override fun invoke(): Any? = when (action) {
        0 -> (target as ((MenuAction) -> Unit)).invoke(MenuAction.OpenSettingsAction.INSTANCE)
        1 -> (target as TestToolsViewModel).simulate()
        else -> (target as HUDActivity).enableEarlyWarningNotificationCollapse()
    }
}

private inline fun TestToolsViewModel.simulate() {
    TestManager.testEarlyWarningReport(
        context.applicationContext,
        EarlyWarningTypeEnum.UNKNOWN,
        Color.RED,
        Color.RED,
        "['Wegwerker','Een wegwerker']"
    )
}

private inline fun HUDActivity.enableEarlyWarningNotificationCollapse() {
    viewModel.earlyWarningVisible.postValue(false)
}
