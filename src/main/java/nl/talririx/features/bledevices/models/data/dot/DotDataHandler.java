package nl.talririx.features.bledevices.models.data.dot;

import f7.s0_2;
import f7.v0_2;

import kotlin.jvm.functions.Function1;

public final class DotDataHandler implements Function1 {
    public final TalririxDot dot;
    public final s0_2 capturedValue;

    public DotDataHandler(TalririxDot dot, s0_2 capturedValue) {
        this.dot = dot;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a v0_2; any other type throws ClassCastException before the call.
        return TalririxDot.onServicesDiscovered(this.dot, this.capturedValue, (v0_2) obj);
    }
}
