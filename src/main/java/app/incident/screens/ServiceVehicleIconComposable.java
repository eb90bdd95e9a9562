/*
 * Draws the emergency services icon at the theme's iconSize, as a composable body that Compose
 * calls with a Composer and changed flags. When the flags show that nothing changed and skipping
 * is allowed, it skips to the group end and keeps the previous output.
 */
package app.incident.screens;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import rge.tech.usuarios.R;

import kotlin.Unit;

public final class ServiceVehicleIconComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        int intValue = (Integer)changed;
        // Low two bits equal to 2 mean no input changed. For example, changed = 2 passes false and
        // 0, which allows a skip; changed = 0 or 3 passes true and runs the body.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace events are recorded only while a trace runs, and each traceEventStart is
            // paired with a traceEventEnd so the nesting stays balanced.
            if (ComposerKt.isTraceInProgress()) {
                int dirty2 = -1;
                String info = "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsServiceVehicleKt.lambda$-1515029654.<anonymous> (SettingsWarningsServiceVehicle.kt:86)";
                ComposerKt.traceEventStart(-1515029654, intValue, dirty2, info);
            }
            int iconRes = R.drawable.ic_emergency_services;
            int noFlags = 0;
            Painter painter = PainterResources_androidKt.painterResource(iconRes, composer2, noFlags);
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                int dirty2 = -1;
                String info = "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)";
                ComposerKt.traceEventStart(1387740929, noFlags, dirty2, info);
            }
            // Reads the current LocalDimensions composition local, so the size follows whatever
            // the theme provides.
            Dimensions dimensions = composer2.consume(LocalDimensions.dimensions);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            float size = dimensions.sizes().iconSize();
            Modifier modifier = SizeKt.size_3ABfNKs(companion, size);
            int stableFlags = Painter.$stable;
            int imageFlags = 0x30;
            // A null content description leaves the image without spoken text for accessibility
            // services.
            ImageKt.Image(painter, null, modifier, null, null, 0.0F, null, composer2, imageFlags | stableFlags, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
