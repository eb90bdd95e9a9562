/*
 * One-argument function with three behaviors fixed by the constructor kind.
 */
package androidx.compose.ui.text;

import nl.talririx.features.bledevices.models.data.TalririxOne;

import scope.ComposeScope;

public final class j implements kotlin.jvm.functions.Function1 {
    public final int a;

    public j(int kind) {
        this.a = kind;
    }

    @Override // nc.l_2
    public final Object invoke(Object input) {
        int kind = this.a;
        Object value = input;
        // Kind 0 maps a ParagraphInfo through MultiParagraphKt.a, and kind 1 only unboxes a
        // Boolean and returns Unit. Kinds 2 and above cast the value to ComposeScope and return
        // the result of readScope.
        switch (kind) {
            case 0:
                return MultiParagraphKt.a((ParagraphInfo) value);
            case 1:
                ((Boolean) value).booleanValue();
                return kotlin.Unit.INSTANCE;
            default:
                return TalririxOne.readScope((ComposeScope) value);
        }
    }
}
