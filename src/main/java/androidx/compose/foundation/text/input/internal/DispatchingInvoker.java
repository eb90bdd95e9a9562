/*
 * Runs one of two no-argument actions chosen by the case number fixed at construction. Case 0
 * returns what CoreTextFieldSemanticsModifierNode computes for the target. Any other number hides
 * a ConfirmationDialogViewModel's dialog and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import app.ui.dialogs.ConfirmationDialogViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DispatchingInvoker implements Function0 {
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
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
