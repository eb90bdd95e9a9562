/*
 * Restart lambda that reruns SettingsWarningsBumpyRoad with arguments captured when it was built.
 * The constructor stores the modifier, the header and footer slot contents, the alert and traffic
 * callbacks, the navigation controller, the screen state and the caller's changed flags. invoke
 * reads these back and passes them, together with the composer it receives, to the screen
 * function.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.Unit;

public final class WarningsScreenContent2 implements Function2 {

    public final Modifier modifier;

    public final Function2 headerContent;

    public final Function3 onAlertToggle;

    public final Function2 footerContent;

    public final Function1 onTrafficToggle;

    public final androidx.navigation.NavController navController;

    public final WarningsSettingsViewModel.BasicWarningUIState screenOptions;

    /**
     * The changed flags from the original call; invoke derives the flags it passes from this
     * value, not from its second argument.
     */
    public final int changedBits;

    public WarningsScreenContent2(Modifier modifier, Function2 function2, Function3 function3,
                                  Function2 function22, Function1 function1, androidx.navigation.NavController navHostController2,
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

        // The first argument must be a Composer; the call below receives it.
        composer = (Composer) composer;

        // Unboxing fails on a null or non-Integer second argument.
        int dataName = (((Integer) p0).intValue());
        int composer2 = changedBits;


        Modifier currentModifier = modifier;
        Function2 currentHeader = headerContent;
        Function3 currentAlertToggle = onAlertToggle;
        Function2 currentFooter = footerContent;
        Function1 currentTrafficToggle = onTrafficToggle;
        androidx.navigation.NavController currentNavController = navController;
        WarningsSettingsViewModel.BasicWarningUIState currentOptions = screenOptions;

        // Bit 0 is set before updateChangedFlags adjusts the stored flags; for example, a stored 0
        // becomes 1 before the adjustment.
        int composer3 = RecomposeScopeImplKt.updateChangedFlags(composer2 | 1);

        // The arguments follow the constructor's field order, with the composer and the adjusted
        // flags last.
        BumpyRoadWarningsKt.SettingsWarningsBumpyRoad(currentModifier,
                currentHeader,
                currentAlertToggle,
                currentFooter,
                currentTrafficToggle,
                currentNavController,
                currentOptions,
                (Composer) composer, composer3);

        return Unit.INSTANCE;
    }
}
