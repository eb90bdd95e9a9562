/*
 * One-argument callback with four bodies, chosen by a. Id 0 forwards to
 * InsetsConsumingModifierNode.a and id 1 to DateInputKt.c. Id 2 applies a trailer on/off choice to
 * a MyVehicleViewModel: it updates and persists a car profile, then refreshes trailerEnabledState
 * and uiStateFlow. Any other id filters a MediatorLiveData list of Pairs, keeping only those whose
 * second element is in the given Set.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material3.DateInputKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.colorspace.c_2;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile;

import settings.MyVehicleViewModel;

import app.vehicle.VehicleProfileStore;

import kotlin.Unit;

public final class z1_2 implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b_4;

    public z1_2(Object target, int id) {
        a = id;
        b_4 = target;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.a;
        Object target = this.b_4;
        switch (id) {
            case 0:
                return InsetsConsumingModifierNode.a((InsetsConsumingModifierNode) target, (TraversableNode) value);
            case 1:
                return DateInputKt.c((MutableState) target, (SemanticsPropertyReceiver) value);
            case 2:
                {
                    MyVehicleViewModel viewModel = (MyVehicleViewModel) target;
                    boolean booleanValue = (Boolean) value;
                    kotlinx.coroutines.flow.MutableStateFlow trailerState = viewModel.trailerEnabledState;
                    VehicleProfileStore store = viewModel.vehicleRepository;
                    BaseVehicleProfile currentProfile = store.currentProfile;
                    // Only a CarVehicleProfile takes the trailer flag. For any other profile
                    // nothing is written or persisted, but the state flows below are still
                    // refreshed from the current profile.
                    if (currentProfile instanceof CarVehicleProfile) {
                        CarVehicleProfile profile = (CarVehicleProfile) currentProfile;
                        profile.setHasTrailer(booleanValue);
                        // The profile is marked default before it is set as current and persisted,
                        // so both steps see the updated flags.
                        profile.setDefault(true);
                        store.setCurrentProfile(profile);
                        // Persists a one-element list holding the current profile.
                        store.persist(kotlin.collections.CollectionsKt.listOf(store.currentProfile));
                    }
                    // A null isTrailerEnabled is treated as false.
                    Boolean isTrailerEnabled = store.currentProfile.isTrailerEnabled();
                    c_2.a(isTrailerEnabled != null ? isTrailerEnabled.booleanValue() : false, trailerState, null);
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.uiStateFlow;
                    // trailerState is read after the c_2.a call, so the copied UI state takes
                    // whatever value it holds at that point; the other fields come from the
                    // existing UI state.
                    uiState.setValue(MyVehicleViewModel.MyVehicleUIState.copy$default((MyVehicleViewModel.MyVehicleUIState) uiState.getValue(), null, (Boolean) trailerState.getValue(), false, 11));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MediatorLiveData data = (MediatorLiveData) target;
                    Set set = (Set) value;
                    Iterable current = (List) data.getValue();
                    // A LiveData that has no value yet is treated as an empty list, so the result
                    // is an empty list rather than an error.
                    Iterable iterable = current == null ? kotlin.collections.CollectionsKt.emptyList() : current;
                    ArrayList list = new ArrayList<>();
                    for (Object item : iterable) {
                        // Each item is cast to Pair and kept, in its original order, only when its
                        // second element is in the set. For example, [(a,1),(b,2)] with {2} gives
                        // [(b,2)].
                        if (set.contains(((Pair) item).getSecond())) {
                            list.add(item);
                        }
                    }
                    // A new mutable list is set on every call, even when nothing was removed, so
                    // observers are notified each time.
                    data.setValue(kotlin.collections.CollectionsKt.toMutableList(list));
                    return Unit.INSTANCE;
                }
        }
    }
}
