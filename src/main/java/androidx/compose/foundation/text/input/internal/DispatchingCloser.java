package androidx.compose.foundation.text.input.internal;

import app.profile.ProfileViewModel;

import functions2.a_2;

import yb.b0_2;

/**
 * caseId 0 queries the decorator node, 1 runs the wrapped callback, and any other value reloads
 * the profile.
 */
public final class DispatchingCloser implements a_2 {
    public final int caseId;
    public final Object this$0;

    public DispatchingCloser(Object obj, int i) {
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
                return TextFieldDecoratorModifierNode.s((TextFieldDecoratorModifierNode) obj);
            case 1:
                ((a_2) obj).invoke();
                unit = b0_2.a;
                break;
            default:
                ((ProfileViewModel) obj).loadProfile();
                unit = b0_2.a;
                break;
        }
        return unit;
    }
}
