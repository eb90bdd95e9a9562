/*
 * Composable lambda body that draws the bottom sheet's default drag handle in a transparent
 * colour. It runs only when Compose decides the group must execute, and otherwise skips the group.
 * Trace events wrap the drawing only while a trace is in progress.
 */
package app.ui.licenseplate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import app.ui.compose.BottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransparentSurfaceComposable implements Function2 {

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer $composer = (Composer) composerValue;
        int $changed = (Integer) changedValue;

        // A value of 2 in the low two bits means no input changed, which permits skipping; bit 0
        // forces execution even so.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        605601048,
                        $changed,
                        -1,
                        "nl.talririx.fmx.composables.parking.license_plate.management.bottomsheet.ComposableSingletons$LicensePlateManagementBottomSheetKt.lambda$605601048.<anonymous> (LicensePlateManagementBottomSheet.kt:65)"
                );
            }

            // The colour passed is the transparent Compose colour, so the handle takes up space
            // but shows no fill.
            BottomSheetKt.DefaultDragHandle(null, Color.Companion.getTransparent_0d7_KjU(), $composer, 48, 1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the handle drawn by an earlier composition.
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
