/*
 * Two-argument callback with two bodies chosen by kind. Kind 0 passes a captured Alignment, a size
 * and a layout direction to WrapContentElement.Companion.b. Other kinds pass captured Function3
 * content, the composer and the changed flags to ModalBottomSheetKt.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class c4_2 implements Function2 {
    // Selects which lambda body runs.
    public final int a;
    /**
     * Holds an Alignment for kind 0 and a Function3 otherwise. The wrong type fails with
     * ClassCastException in invoke.
     */
    public final Object b;

    public c4_2(Object captured, int kind) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                IntSize intSize = (IntSize) obj;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                return ((WrapContentElement.Companion) null).b((Alignment) this.b, intSize, layoutDirection);
            default:
                Composer composer = (Composer) obj;
                Function3 function3 = (Function3) this.b;
                return ModalBottomSheetKt.b(function3, composer, (Integer) obj2);
        }
    }
}
