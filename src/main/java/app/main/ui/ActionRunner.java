/*
 * A zero-argument callback that chooses one of three actions by the int kind fixed at construction
 * and casts its single payload to match. Kind 0 handles the activity's selected report again, kind
 * 1 runs a wrapped callback, and any other value pops the last back-stack entry. Every branch
 * returns Unit, as Function0 requires.
 */
package app.main.ui;

import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.models.data.report.Report;
import galsafen.GalsaFenViewModel;

public final class ActionRunner implements Function0 {

    /**
     * kind must agree with the payload's runtime type, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind; // 0: selected report, 1: wrapped action, other: back stack
    public final Object payload;

    public ActionRunner(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) payload;
                GalsaFenViewModel viewModel = activity.getGalsaFenViewModel();
                Report value = viewModel.selectedReport.getValue();
                // Nothing happens when no report is selected or the report has no base report;
                // handleReport runs with TRUE only when both are present.
                if (value != null) {
                    BaseReport baseReport = value.getBaseReport();
                    if (baseReport != null) {
                        viewModel.handleReport(baseReport, Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 action = (Function0) payload;
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                NavBackStack backStack = (NavBackStack) payload;
                // Kotlin's removeLast throws NoSuchElementException on an empty back stack.
                kotlin.collections.CollectionsKt.removeLast(backStack);
                return Unit.INSTANCE;
            }
        }
    }
}
