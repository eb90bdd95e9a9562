/*
 * A coroutine continuation that keeps a name, a context and the last resumed value. When resumed,
 * it sets the top bit of label and calls MarkerIcons.buildMarkerIcon with null for both arguments
 * and itself as the continuation.
 */
package jalrabex;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "nl.talririx.features.fuel_prices.util.FuelStationsUtilKt", f = "FuelStationsUtil.kt", l = {166}, m = "generatePinPair", v = 2)
public final class GeneratePinPairContinuation extends ContinuationImpl {
    // name and context are never read or written in this class.
    public String name;
    public Context context;
    public Object result;
    public int label;

    public GeneratePinPairContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Whatever buildMarkerIcon returns, including a suspension marker, is returned to the
        // caller unchanged.
        return MarkerIcons.buildMarkerIcon(null, null, this);
    }
}
