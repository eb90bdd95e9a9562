/*
 * Runs one of three parameterless actions chosen by kind, casting the stored target to the type
 * that action needs.
 */
package app.main.ui

import app.settings.navigation.NavItem
import nl.talririx.controllers.fragments.report.ReportSpeedcamFragment
import nl.talririx.fmx.activities.main.MainActivity

class ActionDispatcher(private val target: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Kind 0 needs a MainActivity, kind 1 a one-argument function, and any other kind a
            // ReportSpeedcamFragment; a mismatched target throws ClassCastException.
            0 -> openSearchBar(target as MainActivity, (target as MainActivity).mainBottomSheetBehavior)
            1 -> (target as Function1<Any, Unit>)(NavItem.Advanced.DoNotDisturb.INSTANCE)
            else -> (target as ReportSpeedcamFragment).submitReport()
        }
    }
}
