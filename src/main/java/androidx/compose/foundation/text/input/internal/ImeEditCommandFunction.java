/*
 * Captures an IME edit's text, command list and new cursor position. When invoked with a
 * TextFieldBuffer, it hands all four to ImeEditCommand_androidKt and returns that result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandFunction implements Function1 {
    public final List $commands;
    public final int $newCursorPosition;
    public final String $text;

    /**
     * The cursor position is the second constructor argument but the third value in the delegated
     * call.
     */
    public ImeEditCommandFunction(String str, int i, List list) {
        this.$text = str;
        this.$commands = list;
        this.$newCursorPosition = i;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.b(this.$text, this.$commands, this.$newCursorPosition, (TextFieldBuffer) obj);
    }
}
