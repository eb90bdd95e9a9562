/*
 * Stores the modifier, parking settings view model and callback of a PortraitBlock.a call and
 * replays that call with the Composer handed to invoke.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.SettingsParkingViewModel;

/**
 * Recomposition restart for {@link PortraitBlock#a}.
 */
public final class ItemContent implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;

    /**
     * The type comes from the settings package, not from the alerts view models beside this class.
     */
    public final SettingsParkingViewModel viewModel;

    public final kotlin.jvm.functions.Function1 onAction;

    public final int changed;

    public ItemContent(Modifier modifier, SettingsParkingViewModel settingsViewModel, kotlin.jvm.functions.Function1 onAction, int changed) {
        this.modifier = modifier;
        this.viewModel = settingsViewModel;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The int argument is only cast; the replay uses the captured flags with the low bit set,
        // which forces a full run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        SettingsParkingViewModel settingsViewModel = this.viewModel;
        PortraitBlock.a(modifier, settingsViewModel, this.onAction, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
