/*
 * Two restart lambdas share this class and its untyped fields, and kind picks between them: kind 0
 * replays ProDeviceDirections.a with a SettingsViewModel and a callback, while any other kind
 * replays SettingsParkingContent with a parking UI state and its view model. Both branches cast
 * the Composer, set the low force bit on the captured flags and return Unit.
 */
package app.settings.alerts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import settings.SettingsParkingKt;
import settings.SettingsParkingViewModel;

/**
 * Recomposition restart shared by two composables; {@code kind} selects which one is restarted.
 */
public final class SwitchableContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds the SettingsViewModel for kind 0 and the ParkingUiState otherwise; a wrong type for
     * the kind throws ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    /**
     * Holds the Function1 callback for kind 0 and the SettingsParkingViewModel otherwise.
     */
    public final Object second;
    public final int changed;

    /**
     * kind comes last in the constructor, after changed.
     */
    public SwitchableContent(Modifier modifier, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProDeviceDirections.a(this.modifier, settingsViewModel, onAction, composer, flags);
                return kotlin.Unit.INSTANCE;
            default:
                SettingsParkingViewModel.ParkingUiState parkingUiState = (SettingsParkingViewModel.ParkingUiState) this.first;
                SettingsParkingViewModel settingsParkingViewModel = (SettingsParkingViewModel) this.second;
                Composer parkingComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int parkingFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SettingsParkingKt.SettingsParkingContent(this.modifier, parkingUiState, settingsParkingViewModel, parkingComposer, parkingFlags, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
