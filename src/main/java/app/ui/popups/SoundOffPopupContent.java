/*
 * Composes the sound-off popup's container: a Surface with 16 dp rounded corners, colored from the
 * popup background of the theme colors. Its content is a BottomShadowUpdateScope built from the
 * context and function held here. The body runs only when the changed flags require it; otherwise
 * the composer skips the group.
 */
package app.ui.popups;

import theme2.ColorResources;
import theme2.FmxColors;

import android.content.Context;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SoundOffPopupContent implements Function2 {
    /**
     * Passed unchanged, together with the context, to BottomShadowUpdateScope.
     */
    public final Function1 onDismiss;

    public final Context context;

    public SoundOffPopupContent(Context context, Function1 function1) {
        this.onDismiss = function1;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The changed bit mask decides whether to compose or to keep the previous output through
        // skipToGroupEnd.
        if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1812849082, intValue, -1, "nl.talririx.views.popups.SoundOffPopupComposable.<anonymous> (SoundOffPopup.kt:122)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The same 16 dp radius applies to all four corners.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16));
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            // LocalFmxColors is read from the composition, so the colors follow whichever provider
            // encloses this lambda, such as FMXTheme.
            ProvidableCompositionLocal<FmxColors> localFmxColors = ColorResources.LocalFmxColors;
            FmxColors fmxColors = it.consume(localFmxColors);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            // Each consume is bracketed by its own trace start and end, which run only while
            // tracing is active.
            long color = fmxColors.getSurfaceColors().getPopup().getBackground();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1728809788, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
            }
            FmxColors fmxColors2 = it.consume(localFmxColors);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            // Both color arguments come from the popup background, read in two separate consume
            // calls. Both elevations are 0 and the border is null, so the surface adds no
            // elevation or outline.
            SurfaceKt.Surface_T9BRK9s(companion, shape, color, fmxColors2.getSurfaceColors().getPopup().getBackground(), 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1661503467, true, new BottomShadowUpdateScope(this.context, this.onDismiss), it, 54), it, 12582918, 112);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            it.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
