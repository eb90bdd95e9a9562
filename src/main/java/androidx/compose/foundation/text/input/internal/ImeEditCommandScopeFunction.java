/*
 * Binds an insertion edit index, a new cursor position and an ImeEditCommandScope. A later call
 * with a TextFieldBuffer forwards all of them to ImeEditCommand_androidKt and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandScopeFunction implements Function1 {
    public final int $insertionEditIndex;
    public final int $newCursorPosition;
    public final ImeEditCommandScope $this_applyEditScopeCommand;

    /**
     * The scope comes first here but is the last captured value passed on in invoke.
     */
    public ImeEditCommandScopeFunction(ImeEditCommandScope imeEditCommandScope, int i, int i2) {
        this.$insertionEditIndex = i;
        this.$newCursorPosition = i2;
        this.$this_applyEditScopeCommand = imeEditCommandScope;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        return ImeEditCommand_androidKt.c(this.$insertionEditIndex, this.$newCursorPosition, this.$this_applyEditScopeCommand, (TextFieldBuffer) obj);
    }
}
