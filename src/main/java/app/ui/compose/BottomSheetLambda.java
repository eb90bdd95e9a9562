/*
 * Serves as three unrelated two-argument functions chosen by the kind field. Kind 0 draws a
 * circular progress indicator coloured from the palette local; kind 1 and any other value forward
 * a saver scope and a value to static helpers. The behaviour is picked only through the
 * constructor. Invoke casts its arguments to the types that kind expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.style.LineHeightStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme2.ColorResources;
import theme2.FmxColors;

public final class BottomSheetLambda implements Function2 {
    public final int kind;

    public BottomSheetLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(234707843, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$PermissionBottomSheetKt.lambda$234707843.<anonymous> (PermissionBottomSheet.kt:235)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    // The colour is read through consume, so the indicator fails with the palette
                    // local's default, which throws, unless a theme above provides colours.
                    FmxColors colors = composer.consume(ColorResources.LocalFmxColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Only the colour is passed explicitly; the trailing 61 default mask lets the
                    // callee fill the remaining arguments with its own defaults.
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, colors.getAccentColors().getProgressColor(), 0.0f, 0L, 0, 0.0f, composer, 0, 61);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                return LazyStaggeredGridState.a((SaverScope) obj, (LazyStaggeredGridState) obj2);
            default:
                return SaversKt.R((SaverScope) obj, (LineHeightStyle.Trim) obj2);
        }
    }
}
