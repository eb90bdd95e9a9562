/*
 * Dispatches on kind. Kinds 0 and 1 treat the target as a Function0, run it and return Unit. Any
 * other kind passes the target to TextFieldDecoratorModifierNode.t and returns that result.
 */
package app.menu.compose;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match kind, or invoke fails with a ClassCastException.
     */
    public TextFieldDecoratorAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                return TextFieldDecoratorModifierNode.t((TextFieldDecoratorModifierNode) obj);
        }
    }
}
