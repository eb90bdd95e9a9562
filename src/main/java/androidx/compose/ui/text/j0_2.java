/*
 * Two-argument function with two roles. Kind 0 saves a FontStyle through SaversKt.m with a
 * SaverScope. Any other kind is a composable body that draws a single icon from a drawable
 * resource.
 */
package androidx.compose.ui.text;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontStyle;

public final class j0_2 implements kotlin.jvm.functions.Function2 {
    public final int a;

    public j0_2(int kind) {
        this.a = kind;
    }

    @Override // nc.p
    public final Object invoke(Object first, Object second) {
        Object value = second;
        switch (this.a) {
            case 0:
                SaverScope saverScope = (SaverScope) first;
                return SaversKt.m(saverScope, (FontStyle) value);
            default:
                Composer composer = (Composer) first;
                int changed = ((Integer) value).intValue();
                // The body runs unless the low change bits equal 2. For example, changed = 2 gives
                // 2 & 3 = 2, which lets the composer skip, while changed = 0 forces the body to
                // run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(42172184, changed, -1, "nl.talririx.fmx.composables.parking.ComposableSingletons$ParkingBottomSheetContentKt.lambda$42172184.<anonymous> (ParkingBottomSheetContent.kt:332)");
                    }
                    // Loads the drawable as a Painter tied to this composer and shows it as an
                    // Icon with an empty string as its content description.
                    IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(rge.tech.usuarios.R.drawable.ic_zone_street, composer, 0), "", null, 0L, composer, Painter.$stable | 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped pass jumps past the group, so the icon emitted earlier is kept as
                    // it was.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
