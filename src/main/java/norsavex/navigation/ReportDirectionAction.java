/*
 * One no-argument action with two behaviours chosen by kind: 0 sets a MutableState to null, and
 * any other value calls submitDirection on a ReportWithDirectionFragment.
 */
package norsavex.navigation;

import androidx.compose.runtime.MutableState;

import nl.talririx.controllers.fragments.report.ReportWithDirectionFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportDirectionAction implements Function0 {
    public final int kind;
    public final Object target;

    public ReportDirectionAction(
            Object target,
            int kind
    ) {

        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object invoke() {
        // The target's type must match kind. A mismatch throws ClassCastException when the action
        // is invoked, not when it is constructed.
        switch (kind) {
            case 0: {
                MutableState mut = (MutableState) target;
                mut.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                ReportWithDirectionFragment fragment = (ReportWithDirectionFragment) target;
                fragment.submitDirection();
                return Unit.INSTANCE;
            }
        }

    }
}
