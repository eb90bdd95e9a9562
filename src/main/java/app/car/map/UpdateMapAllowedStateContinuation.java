/*
 * Continuation object for CarMapRenderer.resolveAccess. When resumed, invokeSuspend stores the
 * resumed value in result, flags label and calls resolveAccess again with itself, so that function
 * can carry on from the step its label records. The public fields are state that survives across
 * that suspension.
 */
package app.car.map;

import app.settings5.VersionChecker;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.services.car.maprenderer.CarMapLibreMapRenderer", f = "CarMapLibreMapRenderer.kt", l = {208}, m = "updateMapAllowedState", v = 2)
public final class UpdateMapAllowedStateContinuation extends ContinuationImpl {
    public CarMapRenderer savedRenderer;
    public VersionChecker versionChecker;
    public String savedText;
    public Object result;
    public int label;
    public final CarMapRenderer renderer;

    public UpdateMapAllowedStateContinuation(CarMapRenderer carMapRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = carMapRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed rather than new, so
        // resolveAccess reuses it instead of wrapping another.
        this.label |= Integer.MIN_VALUE;
        return CarMapRenderer.resolveAccess(this.renderer, this);
    }
}
