/*
 * Draws the bridge-opening warning settings destination. It collects the view model's settings and
 * bridge-openings flows. It remembers four bound references to WarningsSettingsViewModel methods
 * (toggleWarningEnabled, setSoundSignal, playTestSound, onTogglePin), each rebuilt only when the
 * view model instance changes. These go to SettingsWarningsOpenBridge with the theme supplier and
 * the current bridge-openings state. Remember blocks are matched to slots by position, so their
 * order must stay fixed.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import app.incident.screens.SettingsWarningsOpenBridgeKt;
import iconpaths.IconHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningSettingsScreen implements Function4 {
    public final WarningsSettingsViewModel $viewModel;
    public final Function0 $theme;
    public final androidx.navigation.NavController navController;

    public WarningSettingsScreen(androidx.navigation.NavController $navController, Function0 $theme, WarningsSettingsViewModel $viewModel) {
        this.$viewModel = $viewModel;
        this.$theme = $theme;
        this.navController = $navController;
    }

    /**
     * Called by the navigation host for each composition of this destination; every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
        NavBackStackEntry it2 = (NavBackStackEntry) entry;
        Composer $composer = (Composer) composer;
        int $changed = IconHelper.unboxInt((Integer) changed, $this$composable, "$this$composable", it2, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1656165017, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:819)");
        }
        SnapshotStateKt.collectAsState(this.$viewModel.settingsStateFlow, null, $composer, 0, 1);
        // This State's value is read only after all callbacks are remembered, and that read
        // subscribes the composition to new bridge-opening values.
        State bridgeOpenings$delegate = SnapshotStateKt.collectAsState(this.$viewModel.bridgeOpeningsStateFlow, null, $composer, 0, 1);
        boolean invalid$iv$iv = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv = $composer.rememberedValue();
        if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel = this.$viewModel;
            // The leading 2 matches the two-parameter toggleWarningEnabled signature string
            // (screen, enabled) and the Function2 cast that follows.
            Object it$iv$iv2 = new SignalScreenStateSetter(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "toggleWarningEnabled", "toggleWarningEnabled(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(it$iv$iv2);
            it$iv$iv = it$iv$iv2;
        }
        Function2 function2 = (Function2) (KFunction) it$iv$iv;
        boolean invalid$iv$iv2 = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv3 = $composer.rememberedValue();
        if (invalid$iv$iv2 || it$iv$iv3 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel2 = this.$viewModel;
            // The leading 3 covers the screen, a boolean and an AlertSignalTypes value from the
            // signature string, which is why the result is used as a Function3.
            Object it$iv$iv4 = new SignalScreenTypeFunction(3, warningsSettingsViewModel2, WarningsSettingsViewModel.class, "setSoundSignal", "setSoundSignal(Lnl/talririx/models/enums/SignalScreens;ZLnl/talririx/fmcore/models/enums/AlertSignalTypes;)V", 0);
            $composer.updateRememberedValue(it$iv$iv4);
            it$iv$iv3 = it$iv$iv4;
        }
        KFunction kFunction = (KFunction) it$iv$iv3;
        Function3 function3 = (Function3) kFunction;
        boolean invalid$iv$iv3 = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv5 = $composer.rememberedValue();
        if (invalid$iv$iv3 || it$iv$iv5 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel3 = this.$viewModel;
            // Constructed with a leading 1, and the result is handed to the screen as a Function1.
            Object it$iv$iv6 = new SignalScreenHideFunction(1, warningsSettingsViewModel3, WarningsSettingsViewModel.class, "playTestSound", "playTestSound(Lnl/talririx/models/enums/SignalScreens;ZZ)V", 0);
            $composer.updateRememberedValue(it$iv$iv6);
            it$iv$iv5 = it$iv$iv6;
        }
        Function1 function1 = (Function1) it$iv$iv5;
        boolean invalid$iv$iv4 = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv7 = $composer.rememberedValue();
        if (invalid$iv$iv4 || it$iv$iv7 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel4 = this.$viewModel;
            // The same kind of onTogglePin reference the pin destination builds; each destination
            // remembers its own instance in its own slot.
            Object it$iv$iv8 = new SignalScreenRefreshFunction(2, warningsSettingsViewModel4, WarningsSettingsViewModel.class, "onTogglePin", "onTogglePin(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(it$iv$iv8);
            it$iv$iv7 = it$iv$iv8;
        }
        Function2 function22 = (Function2) (KFunction) it$iv$iv7;
        // The cast throws ClassCastException if the flow emits any other type; a null value passes
        // through unchanged.
        WarningsSettingsViewModel.BasicWarningUIState openings = (WarningsSettingsViewModel.BasicWarningUIState) bridgeOpenings$delegate.getValue();
        // Arguments follow the callee's parameter order (toggle, pin, sound, test sound), not the
        // order the callbacks were built in. Mask 257 is 256 + 1, so parameters 0 and 8 are
        // defaulted, and the null modifier and the false give way to the callee's defaults.
        SettingsWarningsOpenBridgeKt.SettingsWarningsOpenBridge(null, function2, function22, function3, function1, this.$theme, new ui.listitem.NoOpBooleanCallback(), openings, false, $composer, 0, 257);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
