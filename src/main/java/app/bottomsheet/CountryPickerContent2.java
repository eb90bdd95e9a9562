/*
 * Draws the body of the country picker. Unless the body is skipped, it reads the app Dimensions
 * from the LocalDimensions composition local and pads the receiver modifier by the spacing
 * padding. It then builds a bold text style at the font-14 size. Finally it passes $countries, the
 * receiver modifier, $pickerState, the padded modifier and that style to PickerKt.Picker. Trace
 * events open and close in nested pairs around each Dimensions read and around the whole body.
 */
package app.bottomsheet;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import app.ui2.PickerKt;
import app.ui2.PickerState;

public final class CountryPickerContent2 implements kotlin.jvm.functions.Function2 {
    public final Modifier $this_Picker;
    public final ArrayList $countries;
    public final PickerState $pickerState;

    public CountryPickerContent2(Modifier $receiver, ArrayList $countries, PickerState $pickerState) {
        this.$this_Picker = $receiver;
        this.$countries = $countries;
        this.$pickerState = $pickerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Only bits 0 and 1 of the flags decide skipping: the body is skipped when they equal 2.
        // For example, i = 2 skips, while i = 0 or i = 3 runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(882362634, i, -1, "nl.talririx.fmx.composables.bottomsheet.CountryPickerBottomSheetContent.<anonymous> (CountryPickerBottomSheet.kt:133)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            ProvidableCompositionLocal<Dimensions> localDimensions = LocalDimensions.dimensions;
            // Reading a composition local subscribes this scope to it, so a new Dimensions from
            // the provider recomposes the picker.
            Dimensions dimensions = composer.consume(localDimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            float padding = dimensions.getSpacing().getPadding();
            // A single value is passed, so the same padding applies on every side of the receiver.
            Modifier modifier = PaddingKt.padding_3ABfNKs(this.$this_Picker, padding);
            TextStyle.Companion companion = TextStyle.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
            }
            // The same local is read a second time for the font sizes; both reads resolve to the
            // same provider at this point in the tree.
            Dimensions fontDimensions = composer.consume(localDimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long font14 = fontDimensions.getFonts().getFont14();
            FontWeight w700 = FontWeight.Companion.getW700();
            // Both the unmodified receiver and the padded modifier are passed, and 0 and 5 are
            // fixed integer arguments. The style sets the font-14 size and W700 weight, and its
            // other arguments are passed as zero or null.
            PickerKt.Picker(this.$countries, this.$this_Picker, this.$pickerState, 0, 5, modifier, new TextStyle(0L, font14, w700, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null), composer, 27648);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
