/*
 * Job completion handler that sets visibleState to false when the job ends.
 */
package app.main.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmx.activities.main.MainActivity;

public final class HideSheetErrorCallback implements Function1 {
    public final MutableState visibleState;

    public HideSheetErrorCallback(MutableState mutableState) {
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object p0) {
        // The cause is null on normal completion and set on failure or cancellation. It is
        // ignored, so the sheet is marked hidden in every case.
        Throwable th = (Throwable) p0;
        int i = MainActivity.TAG_NONE;
        this.visibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
