package androidx.compose.foundation.text.input.internal;

import app.ui.dialogs.ConfirmationDialogViewModel;

import functions2.a_2;

import yb.b0_2;

/**
 * caseId 0 queries the semantics node; any other value hides the confirmation dialog.
 */
public final class DispatchingInvoker implements a_2 {
    public final int caseId;
    public final Object this$0;

    public DispatchingInvoker(Object obj, int i) {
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
                return CoreTextFieldSemanticsModifierNode.f((CoreTextFieldSemanticsModifierNode) obj);
            default:
                ((ConfirmationDialogViewModel) obj).hideDialog();
                unit = b0_2.a;
                break;
        }
        return unit;
    }
}
