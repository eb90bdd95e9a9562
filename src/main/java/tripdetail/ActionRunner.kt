/*
 * Small function objects, each wrapping one action or check over the object it is given:
 * cancelling the host's dialog, testing an input selection, firing a test early warning report,
 * resetting a sheet's step, and reading a value from an array.
 */
package tripdetail

import app.input.InputSelection
import app.input.InputType
import app.reports.actions.TestMenuViewModel
import app.sheet.SheetViewModel
import app.util.fromArray
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.fmcore.managers.test.TestManager

internal class ActionRunner(private val host: TalveRaBottomsheetContentFragment) : () -> Unit {
    override fun invoke() {
        host.dialogHolder.dialog?.cancel()
    }
}

internal class InputCheck(private val selection: InputSelection) : () -> Boolean {
    /**
     * True when the selection has no state yet, or when its state is set to any type other than
     * DEFAULT.
     */
    override fun invoke(): Boolean =
        !selection.state.isSet() || selection.state.type() != InputType.DEFAULT
}

internal class AmbulanceTestReport(private val viewModel: TestMenuViewModel) : () -> Unit {
    override fun invoke() {
        val applicationContext = viewModel.context.applicationContext
        TestManager.testEarlyWarningReport(applicationContext, EarlyWarningTypeEnum.AMBULANCE, -256, -65536)
    }
}

internal class StepReset(private val viewModel: SheetViewModel) : () -> Unit {
    override fun invoke() {
        val state = viewModel.state
        state.value = state.value.copy(step = SheetViewModel.Step.Start)
    }
}

internal class ArrayValue(private val values: Array<Any?>) : () -> Any? {
    override fun invoke(): Any? = fromArray(values)
}
