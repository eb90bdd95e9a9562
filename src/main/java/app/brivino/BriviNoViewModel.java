/*
 * Exposes three state flows to the sheet: a crossings value built from the shared country flow, an
 * item list derived from the repository's id flow, and a nullable state. The two derived flows are
 * shared in the view model scope. Each stops its upstream as soon as its last collector leaves,
 * and starts it again when a collector returns.
 */
package app.brivino;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.ServiceLocatorKt;

import app.crossing.BriviNoRepository;
import app.crossing.IdListFlow;

import app.settings4.CountryBus;

import brivino.db.BriviNo;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import javax.inject.Inject;

import settings.SettingsStore;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class BriviNoViewModel extends ViewModel {
    public static final int $stable = ServiceLocatorKt.getConfigVersion();
    public final SettingsStore settingsStore;
    public final BriviNoRepository source;
    public final StateFlow crossings;
    public final StateFlow items;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    @Inject
    public BriviNoViewModel(SettingsStore settingsStore, BriviNoRepository source) {
        this.settingsStore = settingsStore;
        this.source = source;
        MutableStateFlow countryFlow = CountryBus.countryFlow;
        CrossingsFlowBlock crossingsBlock = new CrossingsFlowBlock(countryFlow, null, this);
        // Until the first emission, collectors see the result of getConfigVersion as the crossings
        // value.
        crossings = kotlinx.coroutines.flow.FlowKt.stateIn(kotlinx.coroutines.flow.FlowKt.flow(crossingsBlock), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null), ServiceLocatorKt.getConfigVersion());
        kotlinx.coroutines.flow.Flow<List<BriviNo>> ids = source.ids;
        // Starts as an empty list, so the sheet can read items before the repository emits.
        items = kotlinx.coroutines.flow.FlowKt.stateIn(new IdListFlow(ids), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed$default(SharingStarted.Companion, 0L, 0L, 2, null), kotlin.collections.CollectionsKt.emptyList());
        mutableState = StateFlowKt.MutableStateFlow(null);
        // state and mutableState refer to the same flow, which starts as null.
        state = mutableState;
    }
}
