package androidx.compose.foundation.text.input.internal;

import functions2.a_2;

import nl.talririx.controllers.fragments.report.ReportMaxSpeedFragment;

import yb.b0_2;

public final class DispatchingRunnable implements a_2 {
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
                unit = b0_2.a;
                break;
        }
        return unit;
    }
}
