/*
 * Function2 with two jobs chosen by kind. Kind 0 is a composable body that draws the rounded back
 * icon from a drawable resource. Any other kind forwards to SaversKt.u to save a TextUnitType.
 */
package app.ui.compose;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.unit.TextUnitType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

public final class SaverOrIconLambda implements Function2 {
    public final int kind;

    public SaverOrIconLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // When the low two bits of the changed flags equal 2 the inputs are unchanged, so
                // skipToGroupEnd reuses the previous output instead of drawing again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2086509603, changed, -1, "nl.talririx.design_lib.composables.bottomsheet.ComposableSingletons$DefaultBottomSheetKt.lambda$2086509603.<anonymous> (DefaultBottomSheet.kt:369)");
                    }
                    // painterResource loads the drawable through the composer. The icon gets an
                    // empty content description, and the Painter stability flag is OR-ed into the
                    // flags passed to Icon.
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_back_rounded, composer, 0);
                    IconKt.Icon_ww6aTOc(painter, "", Modifier.Companion, 0L, composer, Painter.$stable | 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return SaversKt.u((SaverScope) p1, (TextUnitType) p2);
        }
    }
}
