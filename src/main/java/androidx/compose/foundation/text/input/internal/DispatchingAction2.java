/*
 * Runs one of three no-argument actions chosen by the case number fixed at construction. Case 0
 * delegates to TextFieldDecoratorModifierNode and returns its result, case 1 calls a wrapped
 * Function0, and any other number re-enables a MultiButton.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.views.button.MultiButton;

import kotlin.Unit;

public final class DispatchingAction2 implements Function0 {
    public final int caseId;
    public final Object this$0;

    public DispatchingAction2(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.a_2
    public final Object invoke() {
        Object obj;
        int i = this.caseId;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                return TextFieldDecoratorModifierNode.f((TextFieldDecoratorModifierNode) obj2);
            case 1:
                ((Function0) obj2).invoke();
                obj = Unit.INSTANCE;
                break;
            default:
                ((MultiButton) obj2).setEnabled(true);
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
