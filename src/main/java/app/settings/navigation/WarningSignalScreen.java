/*
 * Draws the roadwork warning settings destination. It collects the view model's settingsStateFlow
 * and alraRexStateFlow. It remembers bound references to toggleWarningEnabled,
 * toggleSignalAtBeginning and toggleSignalAtEnd, plus a SignalScreenCallback used for additional
 * text. These go to SettingsWarningsRoadwork with the theme supplier and both current states.
 * Every callback is keyed only on the view model instance, so state changes recompose the screen
 * without recreating callbacks.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import app.compose.signals.SettingsWarningsRoadworkKt;
import iconpaths.IconHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningSignalScreen implements Function4 {
    public final WarningsSettingsViewModel $viewModel;
    public final Function0 $theme;
    public final androidx.navigation.NavController navController;

    public WarningSignalScreen(androidx.navigation.NavController $navController, Function0 $theme, WarningsSettingsViewModel $viewModel) {
        this.$viewModel = $viewModel;
        this.$theme = $theme;
        this.navController = $navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
        NavBackStackEntry it2 = (NavBackStackEntry) entry;
        Composer $composer = (Composer) composer;
        int $changed = IconHelper.unboxInt((Integer) changed, $this$composable, "$this$composable", it2, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(606656710, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:617)");
        }
        // This State collects settingsStateFlow, and its value is later cast to
        // WarningsSettingsUIState.
        State midaLix$delegate = SnapshotStateKt.collectAsState(this.$viewModel.settingsStateFlow, null, $composer, 0, 1);
        // Holds the trajectory state for the roadwork screen. Both States are read only after all
        // callbacks are remembered.
        State alraRex$delegate = SnapshotStateKt.collectAsState(this.$viewModel.alraRexStateFlow, null, $composer, 0, 1);
        // Each block below compares the view model with the last composition through
        // changedInstance. It reuses the stored reference unless the instance changed or the slot
        // is still Composer.Empty.
        boolean invalid$iv$iv = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv = $composer.rememberedValue();
        if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel = this.$viewModel;
            Object it$iv$iv2 = new SignalScreenStateSetter(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(it$iv$iv2);
            it$iv$iv = it$iv$iv2;
        }
        Function2 function2 = (Function2) (KFunction) it$iv$iv;
        boolean invalid$iv$iv2 = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv3 = $composer.rememberedValue();
        if (invalid$iv$iv2 || it$iv$iv3 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel2 = this.$viewModel;
            // The leading 2 matches the screen-and-boolean signature string, and the result is
            // used as a Function2, like the at-end reference below.
            Object it$iv$iv4 = new SoundAtBeginningReference(2, warningsSettingsViewModel2, WarningsSettingsViewModel.class, "toggleSignalAtBeginning", "toggleSignalAtBeginning(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(it$iv$iv4);
            it$iv$iv3 = it$iv$iv4;
        }
        KFunction kFunction = (KFunction) it$iv$iv3;
        Function2 function22 = (Function2) kFunction;
        boolean invalid$iv$iv3 = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv5 = $composer.rememberedValue();
        if (invalid$iv$iv3 || it$iv$iv5 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel3 = this.$viewModel;
            Object it$iv$iv6 = new SoundAtEndReference(2, warningsSettingsViewModel3, WarningsSettingsViewModel.class, "toggleSignalAtEnd", "toggleSignalAtEnd(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(it$iv$iv6);
            it$iv$iv5 = it$iv$iv6;
        }
        Function2 function23 = (Function2) (KFunction) it$iv$iv5;
        // These casts throw ClassCastException if a flow emits another type; null values pass
        // through them unchanged.
        WarningsSettingsViewModel.TrajectoryWarningUIState alraRex = (WarningsSettingsViewModel.TrajectoryWarningUIState) alraRex$delegate.getValue();
        WarningsSettingsViewModel.WarningsSettingsUIState midaLix = (WarningsSettingsViewModel.WarningsSettingsUIState) midaLix$delegate.getValue();
        boolean invalid$iv$iv4 = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv7 = $composer.rememberedValue();
        if (invalid$iv$iv4 || it$iv$iv7 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel4 = this.$viewModel;
            // Unlike the other callbacks, this is a dedicated handler class rather than a named
            // method reference; it fills the additionalText slot as a Function2.
            Object it$iv$iv8 = new SignalScreenCallback(warningsSettingsViewModel4);
            $composer.updateRememberedValue(it$iv$iv8);
            it$iv$iv7 = it$iv$iv8;
        }
        Function2 additionalText = (Function2) it$iv$iv7;
        // Mask 513 is 512 + 1, so parameters 0 and 9 (the null modifier and the trailing false)
        // use the callee's defaults. Every other argument, including the fresh
        // NoOpBooleanCallback, is passed as given.
        SettingsWarningsRoadworkKt.SettingsWarningsRoadwork(null, new ui.listitem.NoOpBooleanCallback(), this.$theme, function2, function22, function23, additionalText, alraRex, midaLix, false, $composer, 0, 513);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
