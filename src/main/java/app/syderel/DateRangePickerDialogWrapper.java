/*
 * Restart lambda for DateRangePickerDialog. When its scope recomposes, it calls the dialog again
 * with the captured dismiss and content callbacks and the stored flags.
 */
package app.syderel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DateRangePickerDialogWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final kotlin.jvm.functions.Function2 content;
    public final int flags;

    public DateRangePickerDialogWrapper(kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function2 content, int flags) {
        this.onDismissRequest = onDismissRequest;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags get their lowest bit set and go through updateChangedFlags, so the
        // re-invocation uses the restart form of the flags.
        DateRangePickerDialogKt.DateRangePickerDialog(this.onDismissRequest, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
