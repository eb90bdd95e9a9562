/*
 * A zero-argument callback that picks its action by mode. Mode 0 returns the decorator node helper
 * o's result. Mode 1 returns SliderState.a's result for the captured slider. Any other mode
 * invokes the captured function, discards its result and returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.SliderState;

import kotlin.jvm.functions.Function0;

public final class e2_2 implements Function0 {
    public final int a;
    public final Object b;

    public e2_2(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return TextFieldDecoratorModifierNode.o(
                        (TextFieldDecoratorModifierNode) b
                );
            case 1:
                return SliderState.a((SliderState) b);
            default:
                ((Function0) b).invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
