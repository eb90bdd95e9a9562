/*
 * Restart block for the SettingsMapViewContent composable: it keeps the modifier, a
 * MapViewUiState, the view model, the back action and the changed flags from the first call, and
 * passes them back in with the Composer it receives.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapViewContentLambda implements Function2 {
    public final int $$changed;
    public final MapViewSettingsViewModel $viewModel;
    /**
     * The UI state as it was on the first call; a restart passes this same object again instead of
     * reading a newer one.
     */
    public final MapViewSettingsViewModel.MapViewUiState $uiState;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final Modifier $modifier;

    public MapViewContentLambda(Modifier modifier, MapViewSettingsViewModel.MapViewUiState uiState, MapViewSettingsViewModel viewModel, kotlin.jvm.functions.Function0 onBack, int changed) {
        this.$modifier = modifier;
        this.$uiState = uiState;
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the Composer in p1 is used and p2 is ignored; ORing in 1 sets the lowest bit before
        // updateChangedFlags adjusts the flags.
        int i = this.$$changed | 1;
        // Restart the composable with its original arguments.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        // Arguments keep constructor order, then the Composer, flags and a fixed trailing 0.
        SettingsMapViewKt.SettingsMapViewContent(this.$modifier, this.$uiState, this.$viewModel, this.$onBack, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
