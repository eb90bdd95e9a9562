/*
 * Single-argument function with three bodies chosen by tag a. Tag 0 calls
 * LazyListIntervalContent.g with an Integer and the captured object. Tag 1 passes a measured
 * IntSize to SliderKt.o with a RangeSliderState. Any other tag stores the IntSize into a captured
 * MutableState.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object b;

    public i_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListIntervalContent.g((Integer) obj, this.b);
            case 1:
                return SliderKt.o((RangeSliderState) this.b, (IntSize) obj);
            default:
                MutableState sizeState = (MutableState) this.b;
                sizeState.setValue((IntSize) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
