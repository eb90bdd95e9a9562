/*
 * A two-argument function whose work depends on kind. For kind 0 it passes a BluetoothGattService
 * and a BleReadWriteQueue to TalririxTwo.writeWatchdogOperation and returns that result. For any
 * other kind the arguments are a Composer and a changed mask. It then renders
 * MainBottomSheetContent with three sample destinations, a saveable query string and callbacks
 * cached in the composer's remembered slots, and returns Unit.
 */
package app.bledevices.adapters;

import android.bluetooth.BluetoothGattService;

import androidx.compose.material.ue_2;
import androidx.compose.material3.jc_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import app.parking.ui.NavigationRouteProvider2;
import app.parking.ui.OnboardingRouteSupplier;
import app.parking.ui.StateOrRouteFactory;
import app.parking.ui.TrafficJamRouteSupplier;
import app.parking.ui.WarningsRouteFactory;

import app.rendavo.DestinationGroupLambda;
import app.rendavo.DestinationLambda;
import app.rendavo.MainBottomSheetContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import nl.talririx.features.bledevices.models.data.BleReadWriteQueue;
import nl.talririx.features.bledevices.models.data.two.TalririxTwo;
import nl.talririx.fmcore.data.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;

public final class MainBottomSheetPreviewSwitch implements Function2 {
    /**
     * Selects the branch in invoke: 0 runs the Bluetooth write, and any other value renders the
     * preview.
     */
    public final int kind;

    public MainBottomSheetPreviewSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0:
                // The service must come first and the queue second; swapped arguments fail the
                // casts with ClassCastException.
                return TalririxTwo.writeWatchdogOperation((BluetoothGattService) p0, (BleReadWriteQueue) p1);
            default:
                {
                    // Preview of the main bottom sheet content with sample destinations
                    Composer composer = (Composer) p0;
                    // The Integer is the changed mask. Its low two bits decide the first argument
                    // of shouldExecute, and bit 0 is passed as the second.
                    int intValue = (Integer) p1;
                    // The first argument is false only when the low two bits equal 2. A mask of 2
                    // or 6 gives false, while 0, 1 or 3 give true. When shouldExecute returns
                    // false, the else branch skips the whole body.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Start and end are both gated on isTraceInProgress, so the trace pair
                        // stays balanced whether or not tracing is on.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1141397301, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.main.ComposableSingletons$MainBottomSheetContentKt.lambda$1141397301.<anonymous> (MainBottomSheetContent.kt:211)");
                        }
                        // Three sample destinations in a fixed order: the first is in FAVORITES,
                        // the second and third share HOME, and only the third has no details set.
                        Destination[] destinations = new Destination[3];
                        Destination destination = new Destination();
                        destinations[0] = destination;
                        destination.setName("Test Destination");
                        destination.setLocationName("Test Location");
                        destination.setDetails("Test Details");
                        destination.setDestinationGroupEnum(DestinationGroup.FAVORITES.getDatabaseEnum());
                        Destination destination1 = new Destination();
                        destinations[1] = destination1;
                        destination1.setName("Test Destination");
                        destination1.setLocationName("Test Location");
                        destination1.setDetails("Test Details");
                        DestinationGroup group = DestinationGroup.HOME;
                        destination1.setDestinationGroupEnum(group.getDatabaseEnum());
                        Destination destination2 = new Destination();
                        destinations[2] = destination2;
                        destination2.setName("Test Destination");
                        destination2.setLocationName("Test Location");
                        destination2.setDestinationGroupEnum(group.getDatabaseEnum());
                        List list = kotlin.collections.CollectionsKt.listOf(destinations);
                        // Each rememberedValue call reads the next slot in the composer, so the
                        // remembered blocks below must keep their order. Moving one would hand a
                        // cached object of another type to the cast that follows it.
                        Object[] keys = new Object[0];
                        Object initQuery = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (initQuery == companion.getEmpty()) {
                            initQuery = new StateOrRouteFactory(2);
                            composer.updateRememberedValue(initQuery);
                        }
                        // rememberSaveable gets no keys, so a key change never resets the saved
                        // query. The result is used as a MutableState whose value is cast to
                        // String in the MainBottomSheetContent call, so the state must hold a
                        // String.
                        State queryState = (MutableState) RememberSaveableKt.rememberSaveable(keys, (Function0) initQuery, composer, 48);
                        // composer.changed records queryState in its own slot. When a different
                        // state object arrives, onQueryChange is rebuilt around it instead of
                        // keeping the old one.
                        boolean queryChanged = composer.changed(queryState);
                        Object queryChangeLambda = composer.rememberedValue();
                        if (queryChanged || queryChangeLambda == companion.getEmpty()) {
                            queryChangeLambda = new jc_2(queryState, 2);
                            composer.updateRememberedValue(queryChangeLambda);
                        }
                        Function1 onQueryChange = (Function1) queryChangeLambda;
                        // A second changed check, with its own slot, guards onQueryClear the same
                        // way, so both callbacks wrap the current queryState.
                        boolean clearChanged = composer.changed(queryState);
                        Object clearLambda = composer.rememberedValue();
                        if (clearChanged || clearLambda == companion.getEmpty()) {
                            clearLambda = new ue_2(queryState, 3);
                            composer.updateRememberedValue(clearLambda);
                        }
                        Function0 onQueryClear = (Function0) clearLambda;
                        // The next six callbacks take at most a constant constructor argument.
                        // Each is built only when its slot is empty, on the first composition, and
                        // reused afterwards.
                        Object searchLambda = composer.rememberedValue();
                        if (searchLambda == companion.getEmpty()) {
                            searchLambda = new WarningsRouteFactory(2);
                            composer.updateRememberedValue(searchLambda);
                        }
                        Function0 onSearch = (Function0) searchLambda;
                        Object focusLambda = composer.rememberedValue();
                        if (focusLambda == companion.getEmpty()) {
                            focusLambda = new OnboardingRouteSupplier(2);
                            composer.updateRememberedValue(focusLambda);
                        }
                        Function0 onFocus = (Function0) focusLambda;
                        Object groupLambda = composer.rememberedValue();
                        if (groupLambda == companion.getEmpty()) {
                            groupLambda = new DestinationGroupLambda();
                            composer.updateRememberedValue(groupLambda);
                        }
                        Function1 onGroupSelected = (Function1) groupLambda;
                        Object destinationLambda = composer.rememberedValue();
                        if (destinationLambda == companion.getEmpty()) {
                            destinationLambda = new DestinationLambda();
                            composer.updateRememberedValue(destinationLambda);
                        }
                        Function1 onDestinationSelected = (Function1) destinationLambda;
                        Object trafficJamLambda = composer.rememberedValue();
                        if (trafficJamLambda == companion.getEmpty()) {
                            trafficJamLambda = new TrafficJamRouteSupplier(2);
                            composer.updateRememberedValue(trafficJamLambda);
                        }
                        Function0 onTrafficJam = (Function0) trafficJamLambda;
                        Object navigationLambda = composer.rememberedValue();
                        if (navigationLambda == companion.getEmpty()) {
                            navigationLambda = new NavigationRouteProvider2(2);
                            composer.updateRememberedValue(navigationLambda);
                        }
                        // Reading queryState.getValue() during composition ties this scope to the
                        // state, so a new query text leads to recomposition with the updated
                        // string.
                        MainBottomSheetContentKt.MainBottomSheetContent(null, true, false, "Search...", onQueryChange, onQueryClear, onSearch, onFocus, onGroupSelected, onDestinationSelected, onTrafficJam, (Function0) navigationLambda, null, null, list, (String) queryState.getValue(), true, true, true, composer, 920128944, 920125494, 12289);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Nothing above runs on this path. skipToGroupEnd keeps the group's
                        // previous output, and Unit is returned either way.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
