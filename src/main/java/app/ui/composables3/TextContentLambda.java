/*
 * Replays one DefaultItemKt.additionalContentItem call with a stored modifier and text: invoke
 * casts the first argument to Composer, requires a non-null Integer second argument it does not
 * read, sets the lowest bit of the stored mask, adjusts it with updateChangedFlags and returns
 * Unit.
 */
package app.ui.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextContentLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int changed;

    public TextContentLambda(Modifier modifier, String str, int i) {
        this.modifier = modifier;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DefaultItemKt.additionalContentItem(this.modifier, this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
