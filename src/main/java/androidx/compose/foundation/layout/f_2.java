/*
 * Two-argument callback with two bodies chosen by kind. Kind 0 passes an Integer and a
 * LayoutDirection to Arrangement.a. Other kinds compose a vehicle icon image whose height and
 * width both come from the icon size in the Dimensions read from LocalDimensions, so that one
 * value sizes it on both axes.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.LayoutDirection;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class f_2 implements Function2 {
    // Selects which lambda body runs.
    public final int a;

    public f_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return Arrangement.a((Integer) obj, (LayoutDirection) obj2);
            default:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. A skipped group keeps its earlier image.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1575008279, changed, -1, "com.example.app.composables.settings.warnings.experimental.ComposableSingletons$SettingsWarningsSlowVehicleKt.lambda$1575008279.<anonymous> (SettingsWarningsSlowVehicle.kt:62)");
                    }
                    Painter painter = PainterResources_androidKt.painterResource(rge.tech.usuarios.R.drawable.ic_slow_moving_vehicle, composer, 0);
                    Modifier.Companion companion = Modifier.Companion;
                    // Each trace start here pairs with the traceEventEnd right after the consume,
                    // under the same tracing check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.AppTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    // The same composition local is read twice, once for height and once for
                    // width.
                    ProvidableCompositionLocal<Dimensions> local = LocalDimensions.dimensions;
                    Dimensions heightDimensions = composer.consume(local);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Height is applied first and width is then added to that modifier, giving a
                    // square box of icon size on each side.
                    Modifier modifier = SizeKt.height_3ABfNKs(companion, heightDimensions.sizes().iconSize());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.AppTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    Dimensions widthDimensions = composer.consume(local);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // A null content description gives the image no accessibility label, so screen
                    // readers treat it as decorative.
                    ImageKt.Image(painter, null, SizeKt.width_3ABfNKs(modifier, widthDimensions.sizes().iconSize()), null, null, 0.0f, null, composer, Painter.$stable | 0x30, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
