package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import functions2.l_2;
import functions2.p;
import functions2.q;
import settings.warnings.WarningsSettingsViewModel;
import yb.b0_2;

/**
 * Re-invokes SettingsWarningsBumpyRoad with the arguments captured at construction, so the call
 * can be replayed when its scope recomposes.
 */
public final class WarningsScreenContent2 implements p {

    public final Modifier modifier;

    public final p headerContent;

    public final q onAlertToggle;

    public final p footerContent;

    public final l_2 onTrafficToggle;

    public final androidx.navigation.m navController;

    public final WarningsSettingsViewModel.BasicWarningUIState screenOptions;

    public final int changedBits;

    public WarningsScreenContent2(Modifier modifier, p function2, q function3,
                                  p function22, l_2 function1, androidx.navigation.m navHostController2,
                                  WarningsSettingsViewModel.BasicWarningUIState uiState6, int changedFlags) {
        this.modifier = modifier;
        headerContent = function2;
        onAlertToggle = function3;
        footerContent = function22;
        onTrafficToggle = function1;
        navController = navHostController2;
        screenOptions = uiState6;
        changedBits = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object p0) {

        composer = (Composer) composer;

        int dataName = (((Integer) p0).intValue());
        // Flags come from changedBits captured when this was built. The p0 value is unboxed but
        // not passed on.
        int composer2 = changedBits;


        Modifier currentModifier = modifier;
        p currentHeader = headerContent;
        q currentAlertToggle = onAlertToggle;
        p currentFooter = footerContent;
        l_2 currentTrafficToggle = onTrafficToggle;
        androidx.navigation.m currentNavController = navController;
        WarningsSettingsViewModel.BasicWarningUIState currentOptions = screenOptions;

        // Bit 0 is set so the replayed call runs its body instead of skipping, and
        // updateChangedFlags then normalizes the mask. For example, changedBits 6 becomes 7 before
        // normalizing.
        int composer3 = RecomposeScopeImplKt.updateChangedFlags(composer2 | 1);

        BumpyRoadWarningsKt.SettingsWarningsBumpyRoad(currentModifier,
                currentHeader,
                currentAlertToggle,
                currentFooter,
                currentTrafficToggle,
                currentNavController,
                currentOptions,
                (Composer) composer, composer3);

        return b0_2.a;
    }
}
