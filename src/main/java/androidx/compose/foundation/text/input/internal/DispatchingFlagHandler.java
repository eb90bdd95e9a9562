/*
 * Dispatches a single-argument call by the case number set at construction. Case 0 passes a List
 * to TextFieldDecoratorModifierNode and returns its result. Any other number forwards the
 * argument, as a Boolean, to a warnings settings view model.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.List;

import kotlin.jvm.functions.Function1;

import nl.talririx.models.enums.SignalScreens;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class DispatchingFlagHandler implements Function1 {
    public final int caseId;
    public final Object this$0;

    public DispatchingFlagHandler(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        Object unit;
        int i = this.caseId;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                return TextFieldDecoratorModifierNode.w((TextFieldDecoratorModifierNode) obj2, (List) obj);
            default:
                ((WarningsSettingsViewModel) obj2).toggleWarningEnabled(SignalScreens.AVG_SPEED_CHECKS, ((Boolean) obj).booleanValue());
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
