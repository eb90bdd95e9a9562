/*
 * Composable navigation destination body for the VMS warning settings. It collects the VMS state
 * flow and remembers two callbacks: a ViewModelLaunchHandler and a lambda that toggles the
 * LANE_CLOSED warning. It passes both, together with onBack, the NavController and the current
 * VMSWarningUIState, to SettingsWarningsVms. The two remember reads must keep their order across
 * compositions.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavBackStackEntry;
import app.incident.screens.SettingsWarningsVmsKt;
import nl.talririx.models.enums.SignalScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;
import kotlin.reflect.KFunction;
import kotlin.Unit;

public final class VmsWarningsScreen implements Function4 {
    public final WarningsSettingsViewModel viewModel;
    public final Function0 onBack;
    /**
     * This is passed straight to the screen, which receives the controller itself rather than a
     * prepared navigation callback.
     */
    public final androidx.navigation.NavController navController;

    public VmsWarningsScreen(androidx.navigation.NavController navController, Function0 onBack, WarningsSettingsViewModel warningsSettingsViewModel) {
        this.viewModel = warningsSettingsViewModel;
        this.onBack = onBack;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scopeObject, Object entryObject, Object composerObject, Object changedObject) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeObject;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryObject;
        Composer composer = (Composer) composerObject;
        int intValue = IconHelper.unboxInt((Integer) changedObject, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1360122232, intValue, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:832)");
        }
        WarningsSettingsViewModel warningsSettingsViewModel = this.viewModel;
        // The getter is called on every composition. collectAsState keeps its collection while the
        // body is composed and restarts it if a different flow object is returned.
        WarningsSettingsViewModel.VMSWarningUIState vMSWarningUIState = SnapshotStateKt.collectAsState(warningsSettingsViewModel.getVmsStateFlow(), null, composer, 0, 1).getValue();
        boolean changedInstance = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // The handler is rebuilt only for a new WarningsSettingsViewModel instance; otherwise
            // the same handler is passed as onToggleVms.
            rememberedValue = new ViewModelLaunchHandler(warningsSettingsViewModel);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 onToggleVms = (Function1) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(warningsSettingsViewModel);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // The boolean the screen passes is forwarded as the enabled flag for
            // SignalScreens.LANE_CLOSED only; for example, an input of false yields
            // toggleWarningEnabled(LANE_CLOSED, false).
            rememberedValue2 = (Function1<Boolean, Unit>) enabled -> { warningsSettingsViewModel.toggleWarningEnabled(SignalScreens.LANE_CLOSED, enabled); return Unit.INSTANCE; };
            composer.updateRememberedValue(rememberedValue2);
        }
        // Both callbacks are remembered, so unless the view model changes, the screen gets the
        // same objects on each recomposition.
        SettingsWarningsVmsKt.SettingsWarningsVms(null, onToggleVms, (Function1) rememberedValue2, this.onBack, this.navController, vMSWarningUIState, false, composer, 0, 65);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
