package app.settings4;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import nl.talririx.fmcore.models.data.max_speed.MaxSpeed;

/**
 * Process-wide state flow that starts out empty, together with an alias to it.
 */
public final class SharedFlows {
    public static final MutableStateFlow<List<MaxSpeed>> sharedState = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
    /**
     * Same object as sharedState, not a copy, so both names share state.
     */
    public static final MutableStateFlow<List<MaxSpeed>> sharedStateAlias = SharedFlows.sharedState;

}
