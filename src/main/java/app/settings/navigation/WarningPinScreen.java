/*
 * Draws the speed-trap warning settings destination from a WarningsSettingsViewModel. Each
 * invocation collects the view model's midaLixStateFlow into a State and reads the pro status. It
 * then remembers four callbacks: an onTogglePin reference, a SignalScreenToggleHandler, a
 * DeprecatedVersionLambda, and a lambda that updates the sound signal. These go to
 * SettingsWarningsSpeedTrap together with the theme supplier, the pro flag and the current state.
 * The remember blocks are matched to slots by position, so they must run in the same order on
 * every composition.
 */
package app.settings.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import app.base.DeprecatedVersionLambda;
import app.menu.compose.SettingsWarningsSpeedTrapKt;
import app.norsavex.ui.ActivityContentLambda;
import app.ui.prostatus.ProStatusKt;
import iconpaths.IconHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;
import settings.warnings.WarningsSettingsViewModel;

public final class WarningPinScreen implements Function4 {
    public final Function0 $theme;
    public final WarningsSettingsViewModel $viewModel;
    public final androidx.navigation.NavController navController;

    public WarningPinScreen(androidx.navigation.NavController $navController, Function0 $theme, WarningsSettingsViewModel $viewModel) {
        this.$viewModel = $viewModel;
        this.navController = $navController;
        this.$theme = $theme;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scope;
        NavBackStackEntry it2 = (NavBackStackEntry) entry;
        Composer $composer = (Composer) composer;
        int $changed = IconHelper.unboxInt((Integer) changed, $this$composable, "$this$composable", it2, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(415710551, $changed, -1, "nl.talririx.fmx.composables.settings.navigation.warningsGraph.<anonymous>.<anonymous>.<anonymous> (SettingsNavigation.kt:544)");
        }
        // Reading this State in the next step subscribes the composition, so each new value
        // emitted by the flow recomposes the destination.
        State midaLix$delegate = SnapshotStateKt.collectAsState(this.$viewModel.midaLixStateFlow, null, $composer, 0, 1);
        WarningsSettingsViewModel.BasicWarningUIState midaLixState = (WarningsSettingsViewModel.BasicWarningUIState) midaLix$delegate.getValue();
        boolean invalid$iv$iv = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv = $composer.rememberedValue();
        if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel = this.$viewModel;
            // The leading 2 matches the two-parameter onTogglePin signature string and the later
            // Function2 cast. The reference is recreated only for a new view model instance.
            Object it$iv$iv2 = new SignalScreenRefreshFunction(2, warningsSettingsViewModel, WarningsSettingsViewModel.class, "onTogglePin", "onTogglePin(Lnl/talririx/models/enums/SignalScreens;Z)V", 0);
            $composer.updateRememberedValue(it$iv$iv2);
            it$iv$iv = it$iv$iv2;
        }
        KFunction onTogglePin$delegate = (KFunction) it$iv$iv;
        // The pro flag is read from the State returned by rememberIsPro, so a change there
        // recomposes the destination and passes the new flag on.
        boolean isProUser = (Boolean) ProStatusKt.rememberIsPro($composer, 0).getValue();
        // The non-short-circuit | makes both changed calls run every time. Each call consumes a
        // slot, so skipping one would misalign the remembered values after it. The key is the
        // State object, not its current value.
        boolean invalid$iv$iv2 = $composer.changedInstance(this.$viewModel) | $composer.changed(midaLix$delegate);
        Object it$iv$iv3 = $composer.rememberedValue();
        if (invalid$iv$iv2 || it$iv$iv3 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel2 = this.$viewModel;
            // Receives the State object itself rather than a snapshot of its value.
            Object it$iv$iv4 = new SignalScreenToggleHandler(warningsSettingsViewModel2, midaLix$delegate);
            $composer.updateRememberedValue(it$iv$iv4);
            it$iv$iv3 = it$iv$iv4;
        }
        Function1 function1 = (Function1) it$iv$iv3;
        Function2 function2 = (Function2) onTogglePin$delegate;
        boolean invalid$iv$iv3 = $composer.changedInstance(this.$viewModel);
        Object it$iv$iv5 = $composer.rememberedValue();
        if (invalid$iv$iv3 || it$iv$iv5 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel3 = this.$viewModel;
            Object it$iv$iv6 = new DeprecatedVersionLambda(warningsSettingsViewModel3, 1);
            $composer.updateRememberedValue(it$iv$iv6);
            it$iv$iv5 = it$iv$iv6;
        }
        Function2 function22 = (Function2) it$iv$iv5;
        boolean invalid$iv$iv4 = $composer.changedInstance(this.$viewModel) | $composer.changed(midaLix$delegate);
        Object it$iv$iv7 = $composer.rememberedValue();
        if (invalid$iv$iv4 || it$iv$iv7 == Composer.Companion.getEmpty()) {
            WarningsSettingsViewModel warningsSettingsViewModel4 = this.$viewModel;
            // Reads getSoundSignalCanBeLoud from the State when the lambda is called, not at
            // composition time. An enabled value of true maps to DEFAULT and false maps to SILENT.
            // For example, enabling a screen while canBeLoud is true calls
            // updateSoundSignal(screen, true, DEFAULT).
            Object it$iv$iv8 = (Function2) (screen, enabled) -> { warningsSettingsViewModel4.updateSoundSignal((nl.talririx.models.enums.SignalScreens) screen, ((WarningsSettingsViewModel.BasicWarningUIState) midaLix$delegate.getValue()).getSoundSignalCanBeLoud(), (Boolean) enabled ? nl.talririx.fmcore.models.enums.AlertSignalTypes.DEFAULT : nl.talririx.fmcore.models.enums.AlertSignalTypes.SILENT); return Unit.INSTANCE; };
            $composer.updateRememberedValue(it$iv$iv8);
            it$iv$iv7 = it$iv$iv8;
        }
        Function2 function23 = (Function2) it$iv$iv7;
        // Every argument is passed explicitly, so no default mask follows the changed flags of 0.
        // The NoOpBooleanCallback is newly allocated on each composition rather than remembered.
        SettingsWarningsSpeedTrapKt.SettingsWarningsSpeedTrap(androidx.compose.ui.Modifier.Companion, new ui.listitem.NoOpBooleanCallback(), function1, function2, function22, function23, this.$theme, isProUser, midaLixState, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
