/*
 * Chooses between two no-argument actions by the case number fixed at construction. Case 0 returns
 * what TextLayoutState computes for the captured state. Any other number makes a
 * ReportMaxSpeedFragment send its report and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

import nl.talririx.controllers.fragments.report.ReportMaxSpeedFragment;

import kotlin.Unit;

public final class DispatchingRunnable implements Function0 {
    public final int caseId;
    public final Object this$0;

    public DispatchingRunnable(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.a_2
    public final Object invoke() {
        Object unit;
        int i = this.caseId;
        Object obj = this.this$0;
        switch (i) {
            case 0:
                return TextLayoutState.a((TextLayoutState) obj);
            default:
                ((ReportMaxSpeedFragment) obj).sendReport();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
