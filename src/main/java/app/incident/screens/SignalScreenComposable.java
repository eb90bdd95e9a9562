/*
 * Re-runs RailwayCrossingWarnings with the modifier, bars, content, callbacks, NavController,
 * warning state and enabled flag captured at construction. Compose invokes it with a Composer and
 * a changed Integer that is only unboxed and then discarded, so a null would throw. The captured
 * flags are what reach the call.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class SignalScreenComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 topBar;
    public final kotlin.jvm.functions.Function2 bottomBar;
    public final kotlin.jvm.functions.Function3 content;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onBack;
    public final androidx.navigation.NavController navController;
    public final WarningsSettingsViewModel.BasicWarningUIState state;
    public final boolean enabled;
    /**
     * Flags from the original call, reused for each re-run.
     */
    public final int changedFlags;

    public SignalScreenComposable(Modifier modifier, kotlin.jvm.functions.Function2 topBar, kotlin.jvm.functions.Function2 bottomBar, kotlin.jvm.functions.Function3 content, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onBack, androidx.navigation.NavController navController, WarningsSettingsViewModel.BasicWarningUIState state, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.content = content;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.navController = navController;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Integer)changed).intValue();
        // OR-ing 1 sets the Compose force bit, so the re-run is never skipped; for example,
        // captured 8 becomes 9 before updateChangedFlags adjusts the remaining bits.
        int flags = this.changedFlags | 1;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
        int changedFlags2 = updatedFlags;
        // Only one flags int is passed here, with no separate mask argument after it.
        RailwayCrossingWarningsKt.RailwayCrossingWarnings(this.modifier, this.topBar, this.bottomBar, this.content, this.onSelect, this.onBack, this.navController, this.state, this.enabled, composer2, changedFlags2);
        return Unit.INSTANCE;
    }
}
