/*
 * Composable body for the custom warning bottom sheet. It gets a WarningSheetViewModel from the
 * current ViewModelStoreOwner through a Hilt factory and collects its UI state. It also reads the
 * loading state from the activity's signal view model. After each successful composition a side
 * effect runs a NavigateUpAction built from that view model and the loading state. The sheet
 * renders from the collected UI state, and its dismiss callback sets the view model's state flow
 * to Hidden.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.parking.ui.NavigateUpAction;
import app.sheet2.CustomWarningBottomSheetKt;
import app.sheet2.WarningSheetState;
import app.sheet2.WarningSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.activities.main.MainActivity;

public final class CustomWarningSheetLambda implements Function2 {

    public final MainActivity activity;

    public CustomWarningSheetLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int i = MainActivity.TAG_NONE;
        // Runs the body unless the composer may skip this group
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1745931197, intValue, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setUpCustomWarningBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1529)");
            }
            composer.startReplaceableGroup(1890788296);
            // Without an owner there is no store to keep the view model in, so composition fails
            // with IllegalStateException.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory createHiltViewModelFactory = HiltViewModelKt.createHiltViewModelFactory(current, composer, 0);
            composer.startReplaceableGroup(1729797275);
            // Owners with a default factory supply their own creation extras; any other owner gets
            // empty extras.
            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // Later compositions get the same instance back for as long as the owner's store keeps
            // it, so the view model outlives recomposition.
            ViewModel viewModel = ViewModelKt.viewModel(WarningSheetViewModel.class, current, null, createHiltViewModelFactory, extras, composer, 36936, 0);
            // These close the two groups opened above, in reverse order, and must stay paired with
            // them.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            WarningSheetViewModel warningSheetViewModel = (WarningSheetViewModel) viewModel;
            State collectAsState = SnapshotStateKt.collectAsState(warningSheetViewModel.uiState, null, composer, 0, 1);
            MainActivity mainActivity = this.activity;
            // Only the current value is kept. Because the State is read here, a new loading state
            // recomposes this group.
            WarningSheetState warningSheetState = SnapshotStateKt.collectAsState(mainActivity.getSignalViewModel().getLoadingState(), null, composer, 0, 1).getValue();
            // The side effect action is rebuilt when the view model instance or the loading state
            // changes, so it always carries the latest state.
            boolean changedInstance = composer.changedInstance(warningSheetViewModel) | composer.changed(warningSheetState);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new NavigateUpAction(1, warningSheetViewModel, warningSheetState);
                composer.updateRememberedValue(rememberedValue);
            }
            // SideEffect runs after every successful recomposition, not only when its action is
            // rebuilt.
            EffectsKt.SideEffect((Function0) rememberedValue, composer, 0);
            // The dismiss callback is remembered, so the sheet gets the same instance across
            // recompositions unless the activity instance changes.
            boolean changedInstance2 = composer.changedInstance(mainActivity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function0<Unit>) () -> { warningSheetViewModel.stateFlow.setValue(WarningSheetState.Hidden.INSTANCE); return Unit.INSTANCE; };
                composer.updateRememberedValue(rememberedValue2);
            }
            // null is passed for the first parameter. The sheet draws from the view model's UI
            // state, not from the loading state read above.
            CustomWarningBottomSheetKt.CustomWarningBottomSheet(null, (Function0) rememberedValue2, (WarningSheetState) collectAsState.getValue(), composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
