/*
 * Process-wide mutable state flows: one starting at null and two Integer flows starting at 0.
 */
package app.location2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlowHolder {
   
   public static final MutableStateFlow emptyState = StateFlowKt.MutableStateFlow(null);
   /**
    * Each alias field holds the same flow instance as the field it copies. A value written through
    * either name is therefore seen by collectors of both.
    */
   public final static MutableStateFlow sharedState = emptyState;
   public static final MutableStateFlow<Integer> integerState = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
   public static final MutableStateFlow<Integer> integerStateAlias = integerState;
   public static final MutableStateFlow<Integer> flagState = StateFlowKt.MutableStateFlow(Integer.valueOf(0));
   public static final MutableStateFlow<Integer> flagStateAlias = flagState;
   
   
   
}
