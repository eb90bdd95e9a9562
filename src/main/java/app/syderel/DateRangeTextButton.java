/*
 * Composable lambda body that draws a text button in the theme's primary accent colour on a
 * transparent background, labelled with ExportComposables.pickerContent. Unlike the confirm
 * button, it passes the supplied onClick straight through and remembers no handler of its own.
 */
package app.syderel;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Color;

import theme2.ColorResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import theme2.FmxColors;
import theme3.ThemeLocals;

public final class DateRangeTextButton implements Function2 {
    public final Function0 onClick;

    public DateRangeTextButton(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        int changed = (Integer) num;
        // When the change flags show that no input changed and skipping is allowed, the whole body
        // is bypassed through skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1250068306, changed, -1, "nl.talririx.features.talvera.main.export.DateRangePickerDialog.<anonymous>.<anonymous> (TalveRaExportTripsFragment.kt:290)");
            }
            // The inner trace section wraps only the colour lookup and closes before the button is
            // built; the outer one closes after TextButton.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors themeColors = composer.consume(ThemeLocals.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ButtonColors buttonColors = ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(Color.Companion.getTransparent_0d7_KjU(), themeColors.getAccentPrimary(), 0L, 0L, composer, (ButtonDefaults.$stable << 12) | 6, 12);
            // Stored in the composition on first run and reused afterwards; creating a fresh
            // source each time would lose press state between recompositions.
            Object interactionSourceValue = composer.rememberedValue();
            if (interactionSourceValue == Composer.Companion.getEmpty()) {
                interactionSourceValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSourceValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSourceValue;
            ComposableLambda content = ExportComposables.pickerContent;
            // onClick is passed as given, so whatever the caller supplied runs directly when the
            // button is clicked.
            ButtonKt.TextButton(this.onClick, null, false, null, buttonColors, null, null, null, interactionSource, (Function3) content, composer, 905969664, 238);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
