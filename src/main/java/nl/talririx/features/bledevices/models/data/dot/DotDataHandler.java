package nl.talririx.features.bledevices.models.data.dot;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDeviceServices;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DotDataHandler implements Function1 {
    public final TalririxDot dot;
    public final RxBleConnection capturedValue;

    public DotDataHandler(TalririxDot dot, RxBleConnection capturedValue) {
        this.dot = dot;
        this.capturedValue = capturedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be the discovered services; any other type throws ClassCastException before the call.
        this.dot.onServicesDiscovered(this.capturedValue, (RxBleDeviceServices) obj);
        return Unit.INSTANCE;
    }
}
