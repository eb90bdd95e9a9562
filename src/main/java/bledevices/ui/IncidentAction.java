/*
 * Dispatches by kind: kinds 0 and 1 run the target as a no-argument action, and every other kind
 * treats the target as the test view model.
 */
package bledevices.ui;

import app.reports.actions.TestMeisterViewModel;
import nl.talririx.fmcore.data.model.reports.IncidentType;

public final class IncidentAction implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int kind;

    public IncidentAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        int k = kind;
        Object t = target;
        // The target must have the type its kind expects, or the cast throws ClassCastException.
        if (k == 0) {
            ((kotlin.jvm.functions.Function0) t).invoke();
            return kotlin.Unit.INSTANCE;
        }
        if (k == 1) {
            ((kotlin.jvm.functions.Function0) t).invoke();
            return kotlin.Unit.INSTANCE;
        }
        // Runs the person-on-road incident test.
        ((TestMeisterViewModel) t).runIncidentTest(IncidentType.PERSON_ON_ROAD);
        return kotlin.Unit.INSTANCE;
    }
}
