/*
 * Pairs a flag with a text field decorator node. Each annotated string passed in goes with both of
 * them to the node's static helper c, whose result is returned unchanged.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.text.AnnotatedString;

public final class b2_2 implements kotlin.jvm.functions.Function1 {
    public final boolean a;
    public final TextFieldDecoratorModifierNode b;

    public b2_2(TextFieldDecoratorModifierNode node, boolean flag) {
        this.a = flag;
        this.b = node;
    }

    @Override
    public final Object invoke(Object arg0) {
        return TextFieldDecoratorModifierNode.c(
                a,
                b,
                (AnnotatedString) arg0
        );
    }
}
