package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;

import functions2.a_2;

public final class d1_2 implements a_2 {
    public final int a;
    public final Object b;

    public d1_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        // Mode 0 forwards to the request; any other mode sets the state to false.
        switch (a) {
            case 0:
                return LegacyTextInputMethodRequest.a((LegacyTextInputMethodRequest) b);
            default:
                ((MutableState) b).setValue(Boolean.FALSE);
                return yb.b0_2.a;
        }
    }
}
