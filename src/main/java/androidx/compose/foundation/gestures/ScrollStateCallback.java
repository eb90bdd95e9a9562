/*
 * A three-argument function. With classId 0 it passes two PointerInputChange values and an Offset
 * to DragGestureDetectorKt.p. With any other value it passes a MeasureScope, a Measurable and
 * Constraints to AccessibilityUtilKt.f, in the order a layout measure step uses.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class ScrollStateCallback implements Function3 {
    public final int classId;

    public ScrollStateCallback(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        switch (this.classId) {
            default: {
                // Arguments arrive as scope, measurable and then constraints; the order must match
                // the caller.
                return AccessibilityUtilKt.f((MeasureScope)object, (Measurable)object1, (Constraints)object2);
            }
            case 0: {
                // The casts fail if the caller's argument types do not match the classId chosen at
                // construction.
                return DragGestureDetectorKt.p((PointerInputChange)object, (PointerInputChange)object1, (Offset)object2);
            }
        }
    }
}
