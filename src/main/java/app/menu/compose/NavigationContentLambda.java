/*
 * Restart callback for SettingsWarningsSpeedTrap: it stores the modifier, navigation controller,
 * callbacks, enabled flag, UI state and flag word of an earlier call. When the composer asks for a
 * redraw, it calls the same function with those values again.
 */
package app.menu.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.warnings.WarningsSettingsViewModel;

public final class NavigationContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.navigation.NavController navController;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function2 onFirst;
    public final kotlin.jvm.functions.Function2 onSecond;
    public final kotlin.jvm.functions.Function2 onThird;
    public final kotlin.jvm.functions.Function0 onClose;
    public final boolean enabled;
    public final WarningsSettingsViewModel.BasicWarningUIState style;
    public final int changedFlags;

    /**
     * Fields are assigned straight from the parameters and never change, so every redraw passes
     * the exact objects of the original call, including the same NavController.
     */
    public NavigationContentLambda(Modifier modifier, androidx.navigation.NavController navController, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function2 onFirst,
                            kotlin.jvm.functions.Function2 onSecond, kotlin.jvm.functions.Function2 onThird, kotlin.jvm.functions.Function0 onClose, boolean enabled,
                            WarningsSettingsViewModel.BasicWarningUIState style, int changedFlags) {
        this.modifier = modifier;
        this.navController = navController;
        this.onSelect = onSelect;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onClose = onClose;
        this.enabled = enabled;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's changed argument is ignored. Instead, the stored flag word gets its lowest
        // bit set and passes through updateChangedFlags, so 0 goes in as 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsWarningsSpeedTrapKt.SettingsWarningsSpeedTrap(this.modifier, this.navController, this.onSelect, this.onFirst, this.onSecond, this.onThird, this.onClose, this.enabled, this.style, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
