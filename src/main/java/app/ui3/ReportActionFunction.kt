/*
 * Bundles three unrelated callbacks chosen by kind: redraw a view, test a report's membership in a
 * list, or save a device name.
 */
package app.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import app.ui.dialogs.EditDeviceNameViewModel
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.views.HmpView

class ReportActionFunction(private val payload: Any?, private val kind:Int):(Any) -> Any? {
        override fun invoke(p1: Any): Any? {
            // Kind 1 returns a Boolean; kind 0 and every other kind return Unit.
            when (kind) {
                0 -> {
                    val view = payload as HmpView
                    // The cast only checks the argument's type; its value is not used.
                    p1 as Boolean
                    view.invalidate()
                }
                1 -> {
                    val list = payload as Collection<Any?>
                    p1 as AlertedReport
                    // True when the report wrapped by the alerted report is in the list.
                    return list.contains(p1.report)
                }
                else -> {
                    val vm = payload as EditDeviceNameViewModel
                    p1 as KeyboardActionScope
                    vm.saveDeviceName(true)
                }
            }
            return Unit
        }

    }
