/*
 * A Function2 that redraws DotTopTitleWithIcon for one captured string whenever the runtime calls
 * it with a Composer and an Integer.
 */
package app.connect.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class MessageContent implements Function2 {
    public final String text;

    public MessageContent(String str, int i) {
        this.text = str;
        this.changedFlags = i;
    }

    public final int changedFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).getClass();
        // getClass() on the cast argument throws NullPointerException for a null Integer, and
        // ClassCastException for any other type. Otherwise the value is ignored before the title
        // with its icon is redrawn.
        TextAboveDotVariantsKt.DotTopTitleWithIcon(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
