/*
 * Single-argument function whose tag a selects a body. Tag 0 forwards an Integer to
 * LazyListMeasureKt.b with a captured item provider. Tag 1 forwards a drag-and-drop event to a
 * text field decorator node. Any other tag passes a Float to a captured Function1.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;

import kotlin.jvm.functions.Function1;

public final class u implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int a;
    public final Object b;

    public u(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return LazyListMeasureKt.b((LazyListMeasuredItemProvider) this.b, (Integer) obj);
            case 1:
                return TextFieldDecoratorModifierNode.e((TextFieldDecoratorModifierNode) this.b, (DragAndDropEvent) obj);
            default:
                Function1 callback = (Function1) this.b;
                Float value = (Float) obj;
                // Unboxing throws on a null Float, so the callback only ever receives non-null
                // values.
                value.floatValue();
                callback.invoke(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
