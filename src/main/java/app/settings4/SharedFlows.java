package app.settings4;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

/**
 * Process-wide state flow that starts out empty, together with an alias to it.
 */
public final class SharedFlows {
    public static final MutableStateFlow<java.util.List<nl.talririx.fmcore.models.data.max_speed.MaxSpeed>> sharedState = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
    /**
     * Same object as sharedState, not a copy, so both names share state.
     */
    public static final MutableStateFlow<java.util.List<nl.talririx.fmcore.models.data.max_speed.MaxSpeed>> sharedStateAlias = SharedFlows.sharedState;
    /** The speed limits per vehicle type of the current country; the same flow again. */
    public static final MutableStateFlow<java.util.List<nl.talririx.fmcore.models.data.max_speed.MaxSpeed>> maxSpeeds = SharedFlows.sharedState;

}
