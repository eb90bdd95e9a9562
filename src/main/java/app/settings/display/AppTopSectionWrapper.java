/*
 * Reruns the SettingsNightMode composable with the modifier, NightModeViewModel, item-select and
 * dismiss callbacks and enabled flag it captured, each time the composer asks for that scope
 * again.
 */
package app.settings.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppTopSectionWrapper implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onDismiss;
    public final Function1 $onItemSelect;
    public final Modifier $modifier;
    public final NightModeViewModel $selectionInfo;

    public AppTopSectionWrapper(Modifier modifier, NightModeViewModel selectionInfo, Function1 onItemSelect, Function0 onDismiss, boolean enabled, int changed) {
        this.$modifier = modifier;
        this.$selectionInfo = selectionInfo;
        this.$onItemSelect = onItemSelect;
        this.$onDismiss = onDismiss;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The low bit forces the rerun, and the trailing 0 is the defaults mask, so every captured
        // argument is used as given and none is treated as omitted.
        SettingsNightModeKt.SettingsNightMode(this.$modifier, this.$selectionInfo, this.$onItemSelect, this.$onDismiss, this.$enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
