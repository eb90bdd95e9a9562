/*
 * Composes SettingsWarningsSlowVehicle with the WarningsSettingsViewModel, modifier, m value and
 * changed flags it was built with, and ignores the changed value Compose passes in. Each invoke
 * forwards the same stored objects, so only the flags are altered on the way through.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import settings.warnings.WarningsSettingsViewModel;

import kotlin.Unit;

public final class ContentWrapper implements Function2 {
    public final WarningsSettingsViewModel viewModel;
    public final Modifier modifier;
    public final m navigation;
    public final int changedFlags;

    public ContentWrapper(WarningsSettingsViewModel warningsSettingsViewModel, Modifier modifier, m navigation, int changedFlags) {
        this.viewModel = warningsSettingsViewModel;
        this.modifier = modifier;
        this.navigation = navigation;
        this.changedFlags = changedFlags;
    }

    @Override // functions2.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces a run before updateChangedFlags adjusts the value, so stored flags
        // of 4 become 5 and the composable does not skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingsWarningsSlowVehicleKt.SettingsWarningsSlowVehicle(this.viewModel, this.modifier, this.navigation, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
