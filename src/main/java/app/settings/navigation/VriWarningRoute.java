/*
 * Supplies the content of the destination that shows the VRI warning settings. It collects the
 * view model's VRI state and remembers a callback built from the view model and the
 * toggleVRIEnabled signature. It passes both, with onNavigate, to SettingsWarningsVri.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavBackStackEntry;

import app.composables2.SettingsWarningsVriKt;
import settings.warnings.WarningsSettingsViewModel;
import iconpaths.IconHelper;

public final class VriWarningRoute implements kotlin.jvm.functions.Function4 {
    public final androidx.navigation.NavController $navController;
    public final kotlin.jvm.functions.Function0 $onNavigate;
    public final WarningsSettingsViewModel $viewModel;

    public VriWarningRoute(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 onNavigate, WarningsSettingsViewModel viewModel) {
        this.$viewModel = viewModel;
        this.$onNavigate = onNavigate;
        this.$navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2114367533, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:903)");
        }
        // Calling getValue on the collected state during composition subscribes this content, so
        // it recomposes each time the VRI flow emits and the screen receives the fresh state
        // object.
        WarningsSettingsViewModel.VRIWarningUIState vRIWarningUIState = SnapshotStateKt.collectAsState(this.$viewModel.getVriStateFlow(), null, composer, 0, 1).getValue();
        boolean changedInstance = composer.changedInstance(this.$viewModel);
        Object rememberedValue = composer.rememberedValue();
        // The toggle callback is rebuilt only on first composition or when the view model instance
        // changes, so the same object is kept across recompositions.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new ViewModelToggleAction(1, this.$viewModel, WarningsSettingsViewModel.class, "toggleVRIEnabled", "toggleVRIEnabled(Z)V", 0);
            composer.updateRememberedValue(rememberedValue);
        }
        // The toggle is passed as a one-argument function next to onNavigate. A new
        // NoOpBooleanCallback is created on each composition for the remaining callback parameter.
        SettingsWarningsVriKt.SettingsWarningsVri(null, (kotlin.jvm.functions.Function1) rememberedValue, this.$onNavigate, new ui.listitem.NoOpBooleanCallback(), vRIWarningUIState, false, composer, 0, 33);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
