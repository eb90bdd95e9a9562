/*
 * A no-argument function that returns DragGestureDetectorKt.a() for classId 0 and a fixed 125 dp
 * value for any other value.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class SoundSettingsComponentsKt implements Function0 {
    public final int classId;

    public SoundSettingsComponentsKt(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            default: {
                // Dp is an inline value class, so the float is wrapped by constructor_impl and
                // then boxed for the Object return.
                return Dp.box_impl(Dp.constructor_impl(125.0f));
            }
            case 0: {
                return DragGestureDetectorKt.a();
            }
        }
    }
}
