package androidx.compose.foundation.text.input.internal;

import functions2.a_2;

import nl.talririx.fmcore.views.button.MultiButton;

import yb.b0_2;

/**
 * caseId 0 queries the decorator node, 1 runs the wrapped callback, and any other value re-enables
 * the button.
 */
public final class DispatchingAction2 implements a_2 {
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
                ((a_2) obj2).invoke();
                obj = b0_2.a;
                break;
            default:
                ((MultiButton) obj2).setEnabled(true);
                obj = b0_2.a;
                break;
        }
        return obj;
    }
}
