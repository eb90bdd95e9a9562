/*
 * Holds the Compose content for the fuel stations bottom sheet. Each executed call collects the
 * activity's current event and five fuel-model flows as State. It remembers two height functions
 * and a composition coroutine scope, and builds a three-entry detent array. It then launches
 * FuelStationsSyncEffect keyed on the fuel type and FuelStationsSheetCollector keyed on the
 * selected station. Only when the event is a DismissEmailSentAction does it build three remembered
 * callbacks and call fuelStationBottomSheet; otherwise it emits an empty group. Remembered slots
 * are matched by position, so the order of rememberedValue calls must stay the same across
 * recompositions.
 */
package map;

import androidx.compose.foundation.layout.y1_2;
import androidx.compose.material.v6_2;
import androidx.compose.material3.ul_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import fuel.model.FuelStation;
import fuel.enums.FuelType;
import fuel.ui.FuelStationsBottomSheetKt;
import nl.talririx.fmx.activities.main.MainViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class FuelStationsSheetComposable implements Function2 {
    public final MapFragment fragment;
    public final ComposeView composeView;

    public FuelStationsSheetComposable(MapFragment mapFragment, ComposeView composeView) {
        this.fragment = mapFragment;
        this.composeView = composeView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        List<Pair<String, Integer>> list = MapFragment.labeledValues;
        // The first argument is false only when changed & 3 equals 2, for example changed = 6
        // gives 6 & 3 = 2. Only then may the composer skip, in which case the else branch calls
        // skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is paired: traceEventStart here and traceEventEnd at the end of the
                // executed branch, both behind the same check.
                ComposerKt.traceEventStart(464824476, changed, -1,
                        "nl.talririx.fmx.fragments.map.MapFragment.setupFuelStationsBottomSheet.<anonymous>.<anonymous>.<anonymous> (MapFragment.kt:758)");
            }
            MapFragment mapFragment = this.fragment;
            // Collected with lifecycle awareness, using the default lifecycle owner, minimum state
            // and context.
            State eventState = FlowExtKt.collectAsStateWithLifecycle(mapFragment.getActivityViewModel().currentEvent, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            Object smallExpandedSize = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The first composition finds the empty marker and stores a new SmallExpandedSizeFn;
            // later recompositions reuse the stored function.
            if (smallExpandedSize == companion.getEmpty()) {
                smallExpandedSize = new SmallExpandedSizeFn();
                composer.updateRememberedValue(smallExpandedSize);
            }
            Function2 function2 = (Function2) smallExpandedSize;
            i1.q0 smallExpanded = new i1.q0("smallExpanded", function2);
            Object smallDetailsExpandedSize = composer.rememberedValue();
            if (smallDetailsExpandedSize == companion.getEmpty()) {
                smallDetailsExpandedSize = new SmallDetailsExpandedSizeFn();
                composer.updateRememberedValue(smallDetailsExpandedSize);
            }
            // The array holds, in order, smallExpanded, smallDetailsExpanded and the static
            // i1.q0.c entry, and smallExpanded is also passed first to i1.n.b.
            i1.q0[] detents = new i1.q0[3];
            detents[0] = smallExpanded;
            i1.q0 smallDetailsExpanded = new i1.q0("smallDetailsExpanded", (Function2) smallDetailsExpandedSize);
            detents[1] = smallDetailsExpanded;
            // isLoading is collected with lifecycle awareness, unlike the four flows below, which
            // use plain collectAsState.
            State loadingState = FlowExtKt.collectAsStateWithLifecycle((StateFlow) mapFragment.getFuelModel().isLoading, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            detents[2] = i1.q0.c;
            i1.r_2 sheetState = i1.n.b(smallExpanded, kotlin.collections.CollectionsKt.listOf(detents), null, null, null, null, null, composer, 6, 124);
            State fuelTypeState = SnapshotStateKt.collectAsState(mapFragment.getFuelModel().selectedFuelType, null, composer, 0, 1);
            State stationsState = SnapshotStateKt.collectAsState(mapFragment.getFuelModel().fuelStations, null, composer, 0, 1);
            State selectedStationState = SnapshotStateKt.collectAsState(mapFragment.getFuelModel().selectedFuelStation, null, composer, 0, 1);
            State refreshingState = SnapshotStateKt.collectAsState(mapFragment.getFuelModel().isRefreshing, null, composer, 0, 1);
            Object scope = composer.rememberedValue();
            if (scope == companion.getEmpty()) {
                // Created once and remembered, so the same scope survives recompositions and is
                // the one captured by the third callback.
                scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scope;
            FuelType fuelType = (FuelType) fuelTypeState.getValue();
            // The non-short-circuit | makes both changed checks run, since each one takes a slot.
            // The effect body is rebuilt when the fragment instance or the fuel-type State
            // changes.
            boolean fuelTypeChanged = composer.changedInstance(mapFragment) | composer.changed(fuelTypeState);
            Object syncEffect = composer.rememberedValue();
            if (fuelTypeChanged || syncEffect == companion.getEmpty()) {
                syncEffect = new FuelStationsSyncEffect(mapFragment, fuelTypeState, null);
                composer.updateRememberedValue(syncEffect);
            }
            // Restarts whenever fuelType differs from the previous composition; the running body
            // is cancelled and the stored lambda is launched again.
            EffectsKt.LaunchedEffect(fuelType, (Function2) syncEffect, composer, 0);
            FuelStation fuelStation = (FuelStation) selectedStationState.getValue();
            // All three checks run. A new collector is stored when the selected-station State, the
            // sheet state or the fragment instance changes.
            boolean stationChanged = composer.changed(selectedStationState) | composer.changedInstance(sheetState) | composer.changedInstance(mapFragment);
            Object collector = composer.rememberedValue();
            if (stationChanged || collector == companion.getEmpty()) {
                collector = new FuelStationsSheetCollector(sheetState, smallExpanded, mapFragment, smallDetailsExpanded, selectedStationState, null);
                composer.updateRememberedValue(collector);
            }
            // Keyed on the selected station, so choosing another station relaunches the collector
            // with the current sheetState and both detents.
            EffectsKt.LaunchedEffect(fuelStation, (Function2) collector, composer, 0);
            // The sheet content is only composed while the activity reports this event.
            if ((MainViewModel.Event) eventState.getValue() instanceof MainViewModel.Event.DismissEmailSentAction) {
                // The two branches use different group keys, so the composer can tell the
                // sheet-present and sheet-absent shapes apart when the event changes.
                composer.startReplaceGroup(613383765);
                Modifier.Companion modifier = Modifier.Companion;
                // The values are read at this composition and passed to the sheet as plain
                // arguments.
                boolean loading = (Boolean) loadingState.getValue();
                FuelType selectedFuelType = (FuelType) fuelTypeState.getValue();
                List stations = (List) stationsState.getValue();
                FuelStation selectedStation = (FuelStation) selectedStationState.getValue();
                boolean refreshing = (Boolean) refreshingState.getValue();
                boolean fragmentChanged = composer.changedInstance(mapFragment);
                ComposeView composeView = this.composeView;
                // The first callback captures both the fragment and the ComposeView, so it is
                // rebuilt if either instance changes.
                boolean viewChanged = fragmentChanged | composer.changedInstance(composeView);
                Object firstCallback = composer.rememberedValue();
                if (viewChanged || firstCallback == companion.getEmpty()) {
                    firstCallback = new v6_2(1, mapFragment, composeView);
                    composer.updateRememberedValue(firstCallback);
                }
                boolean fragmentChanged2 = composer.changedInstance(mapFragment);
                Object secondCallback = composer.rememberedValue();
                if (fragmentChanged2 || secondCallback == companion.getEmpty()) {
                    // Captures only the fragment, so only a new fragment instance rebuilds it.
                    secondCallback = new y1_2(mapFragment, 5);
                    composer.updateRememberedValue(secondCallback);
                }
                boolean scopeChanged = composer.changedInstance(mapFragment) | composer.changedInstance(coroutineScope);
                Object thirdCallback = composer.rememberedValue();
                if (scopeChanged || thirdCallback == companion.getEmpty()) {
                    // Captures the fragment and the remembered coroutine scope, so it is rebuilt
                    // only if either instance changes.
                    thirdCallback = new ul_2(2, mapFragment, coroutineScope);
                    composer.updateRememberedValue(thirdCallback);
                }
                // Receives the sheetState built above with the three-entry detent list, along with
                // the snapshot values and callbacks.
                FuelStationsBottomSheetKt.fuelStationBottomSheet(modifier, (Function1) firstCallback, (Function1) secondCallback, (Function1) thirdCallback, selectedFuelType, selectedStation, stations, loading, refreshing, sheetState, composer, 1073741830);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(614652006);
                // The empty group keeps the slot structure consistent while the sheet is not
                // shown.
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing in this lambda is re-executed; the content emitted earlier stays as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
