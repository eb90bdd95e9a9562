/*
 * Composable body that draws the hardware banner with the captured modifier and primary action,
 * and skips the work when the composer reports nothing changed.
 */
package autostart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

public final class AutoStartWithDeviceContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onPrimaryAction;
    public final Modifier $whiteboxes;

    public AutoStartWithDeviceContent(Modifier modifier, kotlin.jvm.functions.Function0 onPrimaryAction) {
        this.$whiteboxes = modifier;
        this.$onPrimaryAction = onPrimaryAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // (changed & 3) == 2 means the inputs are unchanged; unless bit 1 forces a run, the
        // composer skips to the group end and the banner is not drawn again.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace start and trace end are paired and run only while tracing is on, so both
            // checks must stay together.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-39071770, changed, -1, "nl.talririx.fmx.composables.settings.autostart.SettingsAutoStartWithDevice.<anonymous> (SettingsAutoStartWithDevice.kt:38)");
            }
            SettingsAutoStartWithDeviceKt.SettingsHardwareBanner(0, composer, this.$whiteboxes, this.$onPrimaryAction);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
