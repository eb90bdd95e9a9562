/*
 * Runs a coroutine body that acts only when the parking sheet is in Search with a Success result.
 * It turns the found locations into map targets and sends all of them to the camera callback. It
 * then picks one location by sorting with a comparator built from the last cached device location,
 * selects it on the pin overlay and clears the view model's license plate. Any other state leads
 * to a plain Unit return; the body has no suspension point, so each run finishes in one call.
 */
package app.parking.ui;

import android.location.Location;

import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.List;

import app.config2.LocationCache;
import kotlinx.coroutines.CoroutineScope;
import app.ble.viewmodels.ProgressionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import map.CameraAnimationRef;
import nl.talririx.fmcore.models.data.Target;
import nl.talririx.parking.domain.model.Parking4411Location;
import app.parking.ParkingPinOverlay;

@DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingNavGraphKt$parkingGraph$15$1$1", f = "ParkingNavGraph.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SelectLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParkingBottomSheetViewModel viewModel;
    public final State<ParkingBottomSheetViewModel.ParkingBottomSheetState> parkingState;
    public final CameraAnimationRef onLocationsChanged;
    public final ParkingPinOverlay mapController;

    // The arity of 2 passed to SuspendLambda matches the scope and continuation pair that invoke
    // receives.
    public SelectLocationCoroutine(ParkingBottomSheetViewModel parkingBottomSheetViewModel, State state, CameraAnimationRef cameraAnimationRef, ParkingPinOverlay overlayClusterViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = parkingBottomSheetViewModel;
        this.parkingState = state;
        this.onLocationsChanged = cameraAnimationRef;
        this.mapController = overlayClusterViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance carrying the same four captured references, so no instance
        // is reused across launches.
        return (Continuation<Unit>) (Continuation) new SelectLocationCoroutine(this.viewModel, this.parkingState, this.onLocationsChanged, this.mapController, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast; the body never uses it.
        return ((SelectLocationCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the coroutine was resumed with a failure; otherwise the result value is
        // ignored.
        ResultKt.throwOnFailure(result);
        // The sheet state is read once, so later changes are not seen by this run.
        ParkingBottomSheetViewModel.ActiveState parkingBottomSheetEvent = this.parkingState.getValue().activeState;
        if (parkingBottomSheetEvent instanceof ParkingBottomSheetViewModel.ActiveState.Search) {
            ParkingBottomSheetViewModel.ActiveState.Search.SearchState kind = ((ParkingBottomSheetViewModel.ActiveState.Search) parkingBottomSheetEvent).getSearchState();
            // Error, Loading and None do nothing, so Success is the only search state that goes
            // further.
            if (!(kind instanceof ParkingBottomSheetViewModel.ActiveState.Search.SearchState.Error)
                    && !(kind instanceof ParkingBottomSheetViewModel.ActiveState.Search.SearchState.Loading)
                    && !(kind instanceof ParkingBottomSheetViewModel.ActiveState.Search.SearchState.None)) {
                if (!(kind instanceof ParkingBottomSheetViewModel.ActiveState.Search.SearchState.Success)) {
                    // Any other SearchState subtype throws NoWhenBranchMatchedException, so a new
                    // subtype needs its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
                List<Parking4411Location> parkMesLocs = ((ParkingBottomSheetViewModel.ActiveState.Search.SearchState.Success) kind).getLocations();

                // The list is presized to the locations' size; the 10 is only the fallback for
                // iterables that are not collections.
                ArrayList<Target> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parkMesLocs, 10));
                for (Parking4411Location parking4411Location : parkMesLocs) {
                    arrayList.add(new Target(parking4411Location.getLat(), parking4411Location.getLng()));
                }
                // The camera callback gets every location, not just the selected one, with 19.0 as
                // its second argument.
                this.onLocationsChanged.invoke(arrayList, 19.0d);
                // This may be null when no location is cached; each comparator receives it
                // unchanged.
                Location lastCachedLocation = LocationCache.lastLocation;

                // Larger result sets are thinned out before the nearest location is picked.
                Parking4411Location parking4411Location2;
                // Size decides the path. 0 gives null, 1 gives that item, and 2 to 10 sorts all
                // items. 11 to 25 samples every second index, and 26 or more samples every fourth.
                // Only sampled entries can win, so an unsampled item is never selected even if the
                // comparator would rank it first.
                if (parkMesLocs.isEmpty()) {
                    parking4411Location2 = null;
                } else if (parkMesLocs.size() == 1) {
                    parking4411Location2 = CollectionsKt.first(parkMesLocs);
                } else {
                    // Sizes 0 and 1 were handled above, so this branch actually covers 2 to 10.
                    if (1 <= parkMesLocs.size() && parkMesLocs.size() < 11) {
                        parking4411Location2 = CollectionsKt.first(CollectionsKt.sortedWith(parkMesLocs, new NearestParkingComparator<>(lastCachedLocation)));
                    } else {
                        // Sizes up to 10 were taken by the previous branch, so this one covers 11
                        // to 25.
                        if (10 <= parkMesLocs.size() && parkMesLocs.size() < 26) {
                            ArrayList arrayList2 = new ArrayList();
                            int i = 0;
                            // This is the last index reachable from 0 in steps of 2 without
                            // passing size minus 1. For 15 items it gives 14, sampling indices 0,
                            // 2 up to 14, which is 8 candidates.
                            int progressionLastElement = ProgressionsKt.progressionLastElement(0, parkMesLocs.size() - 1, 2);
                            if (progressionLastElement >= 0) {
                                while (true) {
                                    arrayList2.add(parkMesLocs.get(i));
                                    if (i == progressionLastElement) {
                                        break;
                                    }
                                    i += 2;
                                }
                            }
                            parking4411Location2 = (Parking4411Location) CollectionsKt.first(CollectionsKt.sortedWith(arrayList2, new NearestParkingComparatorAlt<>(lastCachedLocation)));
                        } else {
                            ArrayList arrayList3 = new ArrayList();
                            int i2 = 0;
                            // Steps of 4 are used here. For 30 items the last index is 28, so
                            // indices 0, 4 up to 28 are sampled, again 8 candidates.
                            int progressionLastElement2 = ProgressionsKt.progressionLastElement(0, parkMesLocs.size() - 1, 4);
                            while (i2 <= progressionLastElement2) {
                                arrayList3.add(parkMesLocs.get(i2));
                                i2 += 4;
                            }
                            parking4411Location2 = (Parking4411Location) CollectionsKt.first(CollectionsKt.sortedWith(arrayList3, new NearestParkingComparatorBase<>(lastCachedLocation)));
                        }
                    }
                }
                // With an empty result, the overlay receives null.
                this.mapController.selectLocation(parking4411Location2);
                // The plate is cleared after the selection, and only on the Success path.
                this.viewModel.clearLicensePlate();
            }
        }
        return Unit.INSTANCE;
    }
}
