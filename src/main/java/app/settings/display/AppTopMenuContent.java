/*
 * Reruns the SettingsDisplays composable with the modifier, icon view model, layout preferences,
 * both callbacks, the promote action and the enabled flag it captured from the first call. invoke
 * casts its first argument to the Composer and ignores the second, so only the stored $$changed
 * flags decide how the rerun treats its arguments.
 */
package app.settings.display;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bottomsheet.AppIconViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppTopMenuContent implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final AppIconViewModel $model;
    public final Function1 $onLongPress;
    public final Function0 $onPromote;
    public final AppTopMenuLayout $prefs;
    public final Function1 $toggleFavorite;
    public final Modifier $modifier;

    public AppTopMenuContent(Modifier modifier, AppIconViewModel model, AppTopMenuLayout prefs, Function1 toggleFavorite, Function1 onLongPress, Function0 onPromote, boolean enabled, int changed) {
        this.$modifier = modifier;
        this.$model = model;
        this.$prefs = prefs;
        this.$toggleFavorite = toggleFavorite;
        this.$onLongPress = onLongPress;
        this.$onPromote = onPromote;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Arguments go back in the exact order SettingsDisplays takes them, and the stored flags
        // get their low bit set through updateChangedFlags, so the rerun is forced instead of
        // skipped.
        SettingsDisplaysKt.SettingsDisplays(this.$modifier, this.$model, this.$prefs, this.$toggleFavorite, this.$onLongPress, this.$onPromote, this.$enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
