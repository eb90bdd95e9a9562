/*
 * Wraps a node and a focusability flag, both captured at construction, as a one-argument function.
 * Invoke passes both, along with its argument cast to FillableData, to
 * TextFieldDecoratorModifierNode and returns that result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.autofill.FillableData;

import kotlin.jvm.functions.Function1;

public final class DecoratorDataHandler implements Function1 {
    public final boolean $canCurrentlyBeFocused;
    public final TextFieldDecoratorModifierNode $node;

    public DecoratorDataHandler(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, boolean z) {
        this.$canCurrentlyBeFocused = z;
        this.$node = textFieldDecoratorModifierNode;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        return TextFieldDecoratorModifierNode.x(this.$canCurrentlyBeFocused, this.$node, (FillableData) obj);
    }
}
