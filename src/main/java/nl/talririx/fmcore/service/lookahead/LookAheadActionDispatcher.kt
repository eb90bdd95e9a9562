/*
 * Adapts a one-argument callback to one of four actions, chosen by the opcode fixed at
 * construction. Each branch casts the stored target and the argument to the types it needs, so a
 * target of the wrong type throws ClassCastException when the callback is invoked.
 */
package nl.talririx.fmcore.service.lookahead

import app.core.coroutines.ViewUtils
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.data.model.reports.BaseReport
import settings.SettingsViewModel

/**
 * Single-argument callback whose behaviour is selected by [opcode].
 */
@Suppress("UNCHECKED_CAST")
internal class LookAheadActionDispatcher(
    private val target: Any,
    private val opcode: Int,
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? =
        when (opcode) {
            0 -> EventsAheadService.onAlertedReportsChanged(target as EventsAheadService, arg1 as Collection<BaseReport>)
            // The boolean is inverted: true hides the speed sign and false shows it.
            1 -> {
                val activity = target as HUDActivity
                val visible = arg1 as Boolean
                ViewUtils.setVisible(activity.binding.speedSign.rootLayout, !visible, false)
                Unit
            }
            // Opcodes 2 and above return Unit, not the wrapped call's result, so only opcode 0
            // passes a value back to the caller.
            2 -> {
                (target as (String) -> Any?).invoke(arg1 as String)
                Unit
            }
            else -> {
                (target as SettingsViewModel).setBannerVisible(arg1 as Boolean)
                Unit
            }
        }
}
