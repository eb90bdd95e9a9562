/*
 * Two-argument callback that keeps a SubcomposeMeasureScope and a FlowMeasureLazyPolicy. Given an
 * Integer index and a FlowLineInfo, it forwards all four to FlowMeasureLazyPolicy.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.jvm.functions.Function2;

public final class l1_2 implements Function2 {
    public final SubcomposeMeasureScope a;
    public final FlowMeasureLazyPolicy b;

    /**
     * The policy is the first parameter here but is passed second in the call.
     */
    public l1_2(FlowMeasureLazyPolicy flowMeasureLazyPolicy, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.a = subcomposeMeasureScope;
        this.b = flowMeasureLazyPolicy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = ((Integer) obj).intValue();
        FlowLineInfo flowLineInfo = (FlowLineInfo) obj2;
        return FlowMeasureLazyPolicy.c(this.a, this.b, index, flowLineInfo);
    }
}
