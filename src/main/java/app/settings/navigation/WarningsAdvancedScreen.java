/*
 * Renders SettingsWarningsTrafficJam as navigation content. It collects the general settings flow
 * and the traffic jam flow into state. It remembers three method references on the view model
 * (warning enabled, signal at beginning, signal at end) plus a SignalScreenCallback that wraps the
 * model. All four go to the composable with both current states, the actions callback and a
 * NoOpBooleanCallback. Every remembered value is keyed on the same view-model instance, and the
 * blocks must keep their order because slots are positional.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import app.compose.signals.SettingsWarningsTrafficJamKt;
import iconpaths.IconHelper;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningsAdvancedScreen implements kotlin.jvm.functions.Function4 {
    /**
     * Source of both collected flows; it is also bound into the three method references and
     * wrapped by the callback.
     */
    public final WarningsSettingsViewModel viewModel;
    public final androidx.navigation.NavController navController;
    /**
     * Passed unchanged to SettingsWarningsTrafficJam as its third argument.
     */
    public final kotlin.jvm.functions.Function0 actions;

    public WarningsAdvancedScreen(androidx.navigation.NavController navController, kotlin.jvm.functions.Function0 actions, WarningsSettingsViewModel viewModel) {
        this.navController = navController;
        this.actions = actions;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry entry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int changed = IconHelper.unboxInt((Integer) changedArg, scope, "$this$composable", entry, "it");
        if (ComposerKt.isTraceInProgress()) {
            // Balanced by traceEventEnd after the composable call, under the same guard.
            ComposerKt.traceEventStart(756789469, changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:600)");
        }
        WarningsSettingsViewModel warningsViewModel = viewModel;
        // Mask 1 leaves the coroutine context at its default, so each state starts from its flow's
        // current value.
        State settingsState = SnapshotStateKt.collectAsState(warningsViewModel.settingsStateFlow, null, composer, 0, 1);
        State trafficJamState = SnapshotStateKt.collectAsState(warningsViewModel.trafficJamsStateFlow, null, composer, 0, 1);
        // Each method reference is remembered and only recreated when the view model instance changes.
        boolean toggleChanged = composer.changedInstance(warningsViewModel);
        Object toggleWarning = composer.rememberedValue();
        if (toggleChanged || toggleWarning == Composer.Companion.getEmpty()) {
            // Bound to toggleWarningEnabled with arity 2; it is later cast to Function2 and passed
            // as the composable's fourth argument.
            WarningsSettingsSpeakerAdapter toggleWarningRef = new WarningsSettingsSpeakerAdapter(2, warningsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(toggleWarningRef);
            toggleWarning = toggleWarningRef;
        }
        Object warningToggle = toggleWarning;
        boolean beginningChanged = composer.changedInstance(warningsViewModel);
        Object atBeginning = composer.rememberedValue();
        if (beginningChanged || atBeginning == Composer.Companion.getEmpty()) {
            // Bound to toggleSignalAtBeginning and stored directly into the slot, without a typed
            // local.
            atBeginning = new WarningsSettingsEnableAdapter(2, warningsViewModel, WarningsSettingsViewModel.class, "toggleSignalAtBeginning", "toggleSignalAtBeginning(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(atBeginning);
        }
        Object atBeginningToggle = atBeginning;
        boolean endChanged = composer.changedInstance(warningsViewModel);
        Object atEnd = composer.rememberedValue();
        if (endChanged || atEnd == Composer.Companion.getEmpty()) {
            // Bound to toggleSignalAtEnd; together with the at-beginning reference it forms the
            // pair of Function2 toggles passed after the warning toggle.
            ScreenToggleSetter atEndRef = new ScreenToggleSetter(2, warningsViewModel, WarningsSettingsViewModel.class, "toggleSignalAtEnd", "toggleSignalAtEnd(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            composer.updateRememberedValue(atEndRef);
            atEnd = atEndRef;
        }
        Object atEndToggle = atEnd;
        // Reading both values subscribes this content, so an emission from either flow triggers
        // recomposition.
        WarningsSettingsViewModel.WarningsSettingsUIState warningsUiState = (WarningsSettingsViewModel.WarningsSettingsUIState) settingsState.getValue();
        WarningsSettingsViewModel.TrajectoryWarningUIState uiState = (WarningsSettingsViewModel.TrajectoryWarningUIState) trafficJamState.getValue();
        // Each of these casts throws ClassCastException if the remembered object does not
        // implement Function2.
        kotlin.jvm.functions.Function2 p9 = (kotlin.jvm.functions.Function2) warningToggle;
        kotlin.jvm.functions.Function2 p11 = (kotlin.jvm.functions.Function2) atBeginningToggle;
        kotlin.jvm.functions.Function2 p12 = (kotlin.jvm.functions.Function2) atEndToggle;
        // This fourth slot follows the same rule as the method references: it is rebuilt for an
        // empty slot or a new view-model instance, and the callback wraps the model rather than
        // naming one method.
        boolean trafficJamChanged = composer.changedInstance(warningsViewModel);
        Object trafficJamAction = composer.rememberedValue();
        if (trafficJamChanged || trafficJamAction == Composer.Companion.getEmpty()) {
            trafficJamAction = new SignalScreenCallback(warningsViewModel);
            composer.updateRememberedValue(trafficJamAction);
        }
        kotlin.jvm.functions.Function2 const5 = (kotlin.jvm.functions.Function2) trafficJamAction;
        // Mask 513 sets bits 0 and 9, so the leading null and the false in tenth position take
        // defaults. Here the NoOpBooleanCallback and actions come before the toggles, unlike the
        // argument order in the sibling warning screens.
        SettingsWarningsTrafficJamKt.SettingsWarningsTrafficJam(null, new ui.listitem.NoOpBooleanCallback(), this.actions, p9, p11, p12, const5, uiState, warningsUiState, false, composer, 0, 513);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
