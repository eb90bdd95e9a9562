/*
 * A no-argument function that returns DragGestureDetectorKt.n() for classId 0 and Unit for any
 * other value.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GestureSupplierB implements Function0 {
    public final int classId;

    public GestureSupplierB(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // Every non-zero classId returns Unit without calling anything.
            default: {
                return Unit.INSTANCE;
            }
            case 0: {
                return DragGestureDetectorKt.n();
            }
        }
    }
}
