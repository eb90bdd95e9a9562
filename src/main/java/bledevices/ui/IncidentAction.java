package bledevices.ui;

import app.reports.actions.TestMeisterViewModel;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class IncidentAction implements nc.a_2 {
    public final Object target;
    public final int kind;

    public IncidentAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 0 and 1 both just run the target. Any other kind starts a person-on-road incident
     * test.
     */
    @Override
    public Object invoke() {
        int k = kind;
        Object t = target;
        if (k == 0) {
            ((nc.a_2) t).invoke();
            return yb.b0_2.a;
        }
        if (k == 1) {
            ((nc.a_2) t).invoke();
            return yb.b0_2.a;
        }
        // The trailing mask is passed unchanged to the test runner.
        TestMeisterViewModel.runIncidentTest((TestMeisterViewModel) t, null, null, IncidentType.PERSON_ON_ROAD, null, null, null, null, 1019);
        return yb.b0_2.a;
    }
}
