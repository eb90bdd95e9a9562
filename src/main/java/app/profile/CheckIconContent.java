/*
 * Draws the round check icon from the drawable resources as the body of a Compose lambda, and
 * skips the work when Compose reports nothing changed; CropScreenLambdas wraps it under the same
 * key, -2088623062, that its trace event uses.
 */
package app.profile;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import rge.tech.usuarios.R;

public final class CheckIconContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Low two bits equal to 2 mean no change. With changed 2 the first argument is false and
        // bit 0 is clear, so the group may be skipped; changed 3 gives true and the icon is drawn.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2088623062, intValue, -1, "nl.talririx.menu.presentation.profile.ComposableSingletons$CropScreenKt.lambda$-2088623062.<anonymous> (CropScreen.kt:77)");
            }
            // The defaults mask 12 sets bits 2 and 3, so modifier and tint take their default
            // values instead of the null and 0L passed.
            IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(R.drawable.ic_check_round, composer, 0), "", null, 0L, composer, Painter.$stable | 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
