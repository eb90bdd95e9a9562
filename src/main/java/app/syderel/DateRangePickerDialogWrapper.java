package app.syderel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import yb.b0_2;

public final class DateRangePickerDialogWrapper implements nc.p {
    public final nc.a_2 onDismissRequest;
    public final nc.p content;
    public final int flags;

    public DateRangePickerDialogWrapper(nc.a_2 onDismissRequest, nc.p content, int flags) {
        this.onDismissRequest = onDismissRequest;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        DateRangePickerDialogKt.DateRangePickerDialog(this.onDismissRequest, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return b0_2.a;
    }
}
