/*
 * Continuation object for CarNoProScreen.updateScreenState: it stores the resume result and
 * re-enters that function with itself, so the function can pick up where it suspended.
 */
package app.car.screens;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.services.car.screens.CarNoProScreen", f = "CarNoProScreen.kt", l = 70, m = "updateScreenState", v = 2)
public final class UpdateScreenStateContinuation extends ContinuationImpl {
    /* synthetic */ public Object result;
    public int label;
    public final CarNoProScreen screen;

    public UpdateScreenStateContinuation(CarNoProScreen screen, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.screen = screen;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before re-entry; under the Kotlin coroutine convention, this
        // marks the call as a resumption rather than a fresh call.
        label |= Integer.MIN_VALUE;
        return CarNoProScreen.updateScreenState(screen, this);
    }
}
