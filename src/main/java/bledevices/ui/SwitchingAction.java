package bledevices.ui;

import app.reports.actions.ReportTestViewModel;
import nl.talririx.fmcore.data.model.reports.IncidentType;

/**
 * One class for two actions. kind selects the behaviour, and target must have the matching type or
 * the cast throws.
 */
public final class SwitchingAction implements nc.a_2 {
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
                ((nc.a_2) this.target).invoke();
                return yb.b0_2.a;
            default:
                // Every non-zero kind runs the incident test with POOR_VISIBILITY. All other
                // arguments are passed as null and left to the defaults.
                ReportTestViewModel.runIncidentTest$default((ReportTestViewModel) this.target, null, null, IncidentType.POOR_VISIBILITY, null, null, null, null, 1019);
                return yb.b0_2.a;
        }
    }
}
