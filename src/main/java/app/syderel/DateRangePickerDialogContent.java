/*
 * Body of the date range picker dialog. It runs when Compose calls it with a composer and changed
 * flags. It wraps a confirm button, a dismiss button and the picker body in remembered composable
 * lambdas, reads the theme colors from the composition, and hands everything to Material3's
 * DatePickerDialog. The picker state, dismiss callback and content callback are shared with the
 * child lambdas.
 */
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

import kotlin.Unit;

public final class DateRangePickerDialogContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onDismissRequest;
    public final kotlin.jvm.functions.Function2 content;
    public final DateRangePickerState dateRangeState;

    public DateRangePickerDialogContent(DateRangePickerState dateRangePickerState, kotlin.jvm.functions.Function0 onDismissRequest, kotlin.jvm.functions.Function2 content) {
        this.onDismissRequest = onDismissRequest;
        this.content = content;
        this.dateRangeState = dateRangePickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // If nothing relevant changed and the composer allows skipping, the whole group is skipped
        // and no dialog code runs in this pass.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1055204290, i, -1, "nl.talririx.features.talvera.main.export.DateRangePickerDialog.<anonymous> (TalveRaExportTripsFragment.kt:264)");
        }
        // Each remembered lambda has a fixed integer key, so the same instance is kept across
        // recompositions. The confirm button gets the range state, the dismiss callback and the
        // content callback, while the plain text button gets only the dismiss callback.
        ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-376402704, true, new DateRangeConfirmButton(this.dateRangeState, this.onDismissRequest, this.content), composer, 54);
        ComposableLambda rememberComposableLambda2 = ComposableLambdaKt.rememberComposableLambda(-1250068306, true, new DateRangeTextButton(this.onDismissRequest), composer, 54);
        DatePickerDefaults defaults = DatePickerDefaults.INSTANCE;
        // Theme colors read from the composition
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
        }
        // The FmxColors value comes from the LocalFmxColors composition local. The surrounding
        // trace start and end must stay paired.
        FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Only the dialog's first color slot is set from the theme, using the surface container
        // level 40. The other color slots are passed as zeros, and the picker body is a remembered
        // lambda over the same range state.
        DatePickerDialog_androidKt.DatePickerDialog_GmEhDVc(this.onDismissRequest, (kotlin.jvm.functions.Function2) rememberComposableLambda, null, (kotlin.jvm.functions.Function2) rememberComposableLambda2, null, 0.0F,
                defaults.colors_bSRYm20(colors.getSurfaceColors().getContainer().getLevel40(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, composer, 0, 0, 196608, 33554430), null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(71947385, true, new DateRangePickerContent(this.dateRangeState), composer, 54),
                composer, 100666416, 180);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
