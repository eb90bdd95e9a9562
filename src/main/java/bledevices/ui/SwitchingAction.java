/*
 * A single Function0 with two behaviours chosen by kind. Kind 0 runs target as a Function0. Any
 * other kind runs a POOR_VISIBILITY incident test on target as a ReportTestViewModel.
 */
package bledevices.ui;

import app.reports.actions.ReportTestViewModel;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class SwitchingAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SwitchingAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                // target must match kind: for any non-zero kind it has to be a
                // ReportTestViewModel, or the cast throws ClassCastException.
                ReportTestViewModel.runIncidentTest$default((ReportTestViewModel) this.target, null, null, IncidentType.POOR_VISIBILITY, null, null, null, null, 1019);
                return kotlin.Unit.INSTANCE;
        }
    }
}
