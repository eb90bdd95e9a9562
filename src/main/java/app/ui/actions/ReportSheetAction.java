/*
 * Function0 holding two deferred actions chosen by kind: kind 0 expands the bottom sheet of a
 * GalsaFenActivity, and any other kind invokes target as a Function0. Both return Unit.
 */
package app.ui.actions;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.controllers.activities.report.GalsaFenActivity;

public final class ReportSheetAction implements Function0 {
    public final int kind;
    public final Object target;

    public ReportSheetAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                BottomSheetBehavior<LinearLayout> bottomSheetBehavior = ((GalsaFenActivity) obj).getBottomSheetBehavior();
                // A null behavior makes this branch do nothing; state 3 is
                // BottomSheetBehavior.STATE_EXPANDED.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(3);
                }
                return Unit.INSTANCE;
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
