/*
 * Runs one of three no-argument actions picked by the case number fixed at construction. Case 0
 * returns TextFieldDecoratorModifierNode's result, case 1 calls a wrapped Function0 and discards
 * its value, and any other number asks a ProfileViewModel to load the profile and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import app.profile.ProfileViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DispatchingCloser implements Function0 {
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
                ((Function0) obj).invoke();
                unit = Unit.INSTANCE;
                break;
            default:
                ((ProfileViewModel) obj).loadProfile();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
