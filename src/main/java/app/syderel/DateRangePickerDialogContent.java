package app.syderel;

import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme2.ColorResources;
import theme2.FmxColors;

import yb.b0_2;

public final class DateRangePickerDialogContent implements nc.p {
    public final nc.a_2 onDismissRequest;
    public final nc.p content;
    public final DateRangePickerState dateRangeState;

    public DateRangePickerDialogContent(DateRangePickerState dateRangePickerState, nc.a_2 onDismissRequest, nc.p content) {
        this.onDismissRequest = onDismissRequest;
        this.content = content;
        this.dateRangeState = dateRangePickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return b0_2.a;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1055204290, i, -1, "nl.talririx.features.talvera.main.export.DateRangePickerDialog.<anonymous> (TalveRaExportTripsFragment.kt:264)");
        }
        ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-376402704, true, new DateRangeConfirmButton(this.dateRangeState, this.onDismissRequest, this.content), composer, 54);
        ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1250068306, true, new DateRangeTextButton(this.onDismissRequest), composer, 54);
        DatePickerDefaults defaults = DatePickerDefaults.INSTANCE;
        // Theme colors read from the composition
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
        }
        FmxColors colors = composer.consume(ColorResources.localColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        DatePickerDialog_androidKt.DatePickerDialog_GmEhDVc(this.onDismissRequest, (nc.p) rememberComposableLambda, null, (nc.p) rememberComposableLambda2, null, 0.0F,
                defaults.colors_bSRYm20(colors.getSurfaceColors().getContainer().getLevel40(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, composer, 0, 0, 196608, 33554430), null,
                (nc.q) ComposableLambdaKt.rememberComposableLambda(71947385, true, new DateRangePickerContent(this.dateRangeState), composer, 54),
                composer, 100666416, 180);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return b0_2.a;
    }
}
