/*
 * One-argument function whose kind picks the target. Kind 0 passes the raw value to SaversKt.f0,
 * and other kinds cast it to BleDfuEvent and return the result of the static ignoreDfuEvent
 * method.
 */
package androidx.compose.ui.text;

import nl.talririx.features.bledevices.models.data.BleDfuEvent;
import nl.talririx.features.bledevices.models.data.dot.TalririxDot;

public final class i0 implements kotlin.jvm.functions.Function1 {
    public final int a;

    public i0(int kind) {
        this.a = kind;
    }

    @Override // nc.l_2
    public final Object invoke(Object input) {
        int kind = this.a;
        Object value = input;
        switch (kind) {
            case 0:
                return SaversKt.f0(value);
            default:
                return TalririxDot.ignoreDfuEvent((BleDfuEvent) value);
        }
    }
}
