/*
 * Holds one shared MutableStateFlow of Float, created when the class loads with the initial value
 * 0.0.
 */
package app.tasks2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SpeedFlowHolder {
    public static final MutableStateFlow speedFlow = StateFlowKt.MutableStateFlow(0.0f);
}
