/*
 * Runs one of four no-argument actions chosen by the case number fixed at construction, casting
 * the captured target to that case's type. Case 0 returns TextFieldDecoratorModifierNode's result,
 * case 1 flips a Boolean state, case 2 calls a wrapped function, and any other number clears the
 * onboarding email.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import onboarding.login.OnboardingLoginRegisterViewModel;

import kotlin.Unit;

public final class ToggleDispatchAction implements Function0 {
    public final int caseId;
    public final Object this$0;

    public ToggleDispatchAction(Object obj, int i) {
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
                obj = TextFieldDecoratorModifierNode.p((TextFieldDecoratorModifierNode) obj2);
                break;
            case 1:
                MutableState mutableState = (MutableState) obj2;
                // XOR with true negates the stored Boolean, so true becomes false and false
                // becomes true. A null value fails on unboxing.
                mutableState.setValue(Boolean.valueOf(((Boolean) mutableState.getValue()).booleanValue() ^ true));
                return Unit.INSTANCE;
            case 2:
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            default:
                ((OnboardingLoginRegisterViewModel) obj2).setEmail("");
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
