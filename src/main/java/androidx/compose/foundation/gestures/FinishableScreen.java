/*
 * A no-argument function that returns DragGestureDetectorKt.b() when classId is 0 and
 * RippleThemeKt.a() for any other value.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.ripple.RippleThemeKt;

import kotlin.jvm.functions.Function0;

public final class FinishableScreen implements Function0 {
    public final int classId;

    public FinishableScreen(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            // The default covers every classId except 0.
            default: {
                return RippleThemeKt.a();
            }
            case 0: {
                return DragGestureDetectorKt.b();
            }
        }
    }
}
