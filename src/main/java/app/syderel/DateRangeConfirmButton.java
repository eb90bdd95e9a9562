/*
 * Composable lambda body that draws the confirm text button of a date range picker dialog, in the
 * theme's primary accent colour on a transparent background. Its click handler is a
 * DateRangeSelectionAction built from the picker state and the two callbacks. That handler is
 * remembered in the composition, so it is rebuilt only when one of those inputs changes. The
 * button label is ExportComposables.dialogContent.
 */
package app.syderel;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import theme2.ColorResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import theme2.FmxColors;
import theme3.ThemeLocals;

public final class DateRangeConfirmButton implements Function2 {
    public final Function2 onRangeSelected;
    public final DateRangePickerState dateRangeState;
    public final Function0 onDismiss;

    public DateRangeConfirmButton(DateRangePickerState dateRangeState, Function0 onDismiss, Function2 onRangeSelected) {
        this.onRangeSelected = onRangeSelected;
        this.dateRangeState = dateRangeState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        int changed = (Integer) num;
        // The low two bits of changed are Compose change flags; when nothing needs executing, the
        // else branch skips the whole group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace calls run only while a composition trace is active, and each start is paired
            // with a traceEventEnd later in this branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-376402704, changed, -1, "nl.talririx.features.talvera.main.export.DateRangePickerDialog.<anonymous>.<anonymous> (TalveRaExportTripsFragment.kt:267)");
            }
            // The non-short-circuit OR makes every changed call run, since each records its
            // argument in the composition; with || a true first result would skip the rest.
            boolean invalid = composer.changed(this.onRangeSelected) | composer.changed(this.dateRangeState) | composer.changed(this.onDismiss);
            Object onClickValue = composer.rememberedValue();
            // The Empty sentinel means nothing is stored yet, as on the first composition, so an
            // action is created and saved.
            if (invalid || onClickValue == Composer.Companion.getEmpty()) {
                onClickValue = new DateRangeSelectionAction(this.dateRangeState, this.onDismiss, this.onRangeSelected);
                composer.updateRememberedValue(onClickValue);
            }
            Function0 onClick = (Function0) onClickValue;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            // Reads theme colours from the composition local, so a change of theme recomposes this
            // button with the new accent.
            FmxColors themeColors = composer.consume(ThemeLocals.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Transparent container with accentPrimary as the content colour.
            ButtonColors buttonColors = ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(Color.Companion.getTransparent_0d7_KjU(), themeColors.getAccentPrimary(), 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 6, 12);
            Object interactionSourceValue = composer.rememberedValue();
            // Remembered with no keys, so the same interaction source survives every recomposition
            // and keeps its press state.
            if (interactionSourceValue == Composer.Companion.getEmpty()) {
                interactionSourceValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSourceValue);
            }
            ButtonKt.TextButton(onClick, null, false, null, buttonColors, null, null, null, (MutableInteractionSource) interactionSourceValue, (Function3) ExportComposables.dialogContent, composer, 905969664, 238);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
