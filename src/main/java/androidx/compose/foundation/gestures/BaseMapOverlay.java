/*
 * A no-argument function that returns DragGestureDetectorKt.d() when classId is 0 and
 * AccessibilityServiceStateProvider_androidKt.d() for any other value.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;

import kotlin.jvm.functions.Function0;

public final class BaseMapOverlay implements Function0 {
    public final int classId;

    public BaseMapOverlay(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return DragGestureDetectorKt.d();
            }
        }
        // Reached by every classId except 0, because the switch has no other case.
        return AccessibilityServiceStateProvider_androidKt.d();
    }
}
