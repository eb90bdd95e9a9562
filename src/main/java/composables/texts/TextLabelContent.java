/*
 * Function2 that calls TextsKt.TextCause again with the stored modifier and text, using the
 * composer passed first and ignoring the second argument.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TextLabelContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * The phones parameter is stored as changedFlags1 and goes to TextCause unchanged, while
     * changedFlags gets bit 0 set and is normalized.
     */
    public TextLabelContent(Modifier modifier, String text, int changedFlags, int phones) {
        this.modifier = modifier;
        this.text = text;
        this.changedFlags = changedFlags;
        this.changedFlags1 = phones;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        TextsKt.TextCause(modifier, text, composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
            changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
