/*
 * Composable body for the settings home destination. On each composition it remembers two
 * callbacks, NavigateOnSelectCallbackB bound to the view model and nav controller, and
 * BooleanCallback bound to the view model, then passes them, the view model, the ElbeNiaViewModel
 * and the ConfirmationDialogViewModel to SettingsContent with a plain Modifier. Each callback is
 * reused across recompositions until an instance it captures changes.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui.dialogs.ConfirmationDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import iconpaths.IconHelper;
import settings.SettingsContentKt;
import settings.SettingsViewModel;
import elbenia.ElbeNiaViewModel;

/**
 * Content for the settings home destination. The field names do not follow their types:
 * settingsDependencies holds the ElbeNiaViewModel and settingsStore holds the
 * ConfirmationDialogViewModel.
 */
public final class SettingsScreenContent implements Function4 {
    public final SettingsViewModel viewModel;
    public final ElbeNiaViewModel settingsDependencies;
    public final ConfirmationDialogViewModel settingsStore;
    /**
     * Host controller captured by the selection callback; it is one of the two keys that decide
     * when that callback is rebuilt.
     */
    public final NavHostController navController;

    public SettingsScreenContent(SettingsViewModel settingsViewModel, ElbeNiaViewModel elbeNiaViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, NavHostController navHostController) {
        this.viewModel = settingsViewModel;
        this.settingsDependencies = elbeNiaViewModel;
        this.settingsStore = confirmationDialogViewModel;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        int $changed = IconHelper.unboxInt((Integer) changedArg, $this$composable, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1610397559, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.settingsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:136)");
        }

        Modifier.Companion modifier = Modifier.Companion;
        SettingsViewModel viewModel = this.viewModel;
        boolean changedInstance = $composer.changedInstance(viewModel);
        NavHostController navController = this.navController;
        // Non-short-circuit | so changedInstance(navController) runs on every pass;
        // changedInstance records the compared value in the composition, and skipping it whenever
        // the view model changed would shift later slot reads.
        boolean changed = changedInstance | $composer.changedInstance(navController);
        Object rememberedSelect = $composer.rememberedValue();
        if (changed || rememberedSelect == Composer.Companion.getEmpty()) {
            // Example: same view model but a new controller makes changed true, so a fresh
            // callback holding the new controller replaces the stored one.
            rememberedSelect = new NavigateOnSelectCallbackB(viewModel, navController);
            $composer.updateRememberedValue(rememberedSelect);
        }

        Function1 onNavigateBack = (Function1) rememberedSelect;
        // Only the view model keys this callback, since BooleanCallback is constructed from
        // nothing else.
        boolean changedInstance1 = $composer.changedInstance(viewModel);
        Object rememberedNavigate = $composer.rememberedValue();
        if (changedInstance1 || rememberedNavigate == Composer.Companion.getEmpty()) {
            rememberedNavigate = new BooleanCallback(viewModel);
            $composer.updateRememberedValue(rememberedNavigate);
        }

        Function1 onNavigate = (Function1) rememberedNavigate;
        // Despite the local names, onNavigateBack holds the selection callback and onNavigate the
        // BooleanCallback; they reach SettingsContent in that order.
        SettingsContentKt.SettingsContent(modifier, viewModel, this.settingsDependencies, this.settingsStore, onNavigateBack, onNavigate, $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return Unit.INSTANCE;
    }
}
