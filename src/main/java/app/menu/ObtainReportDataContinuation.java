/*
 * Resumable frame for ObtainReportDataForCountry.getBackUpTrafficJamLengthInKilometers. It keeps
 * only label and the last result, so every resume re-enters that function with this frame.
 */
package app.menu;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: MenuViewModel.kt */
@DebugMetadata(c = "nl.talririx.menu.presentation.MenuViewModel$obtainReportDataForCountry$1", f = "MenuViewModel.kt", l = {328}, m = "invokeSuspend$getBackUpTrafficJamLengthInKilometers", v = 2)
public final class ObtainReportDataContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ObtainReportDataContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit on label tells the re-entered function that this frame is resuming, so it
        // continues from its saved step.
        this.label |= Integer.MIN_VALUE;
        return ObtainReportDataForCountry.getBackUpTrafficJamLengthInKilometers(0, null, this);
    }
}
