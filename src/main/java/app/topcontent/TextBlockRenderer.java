/*
 * Restart callback that re-invokes AppTopDataWarningMessage with the captured text and tag on the
 * Composer it receives.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextBlockRenderer implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final String $tag;
    public final int $$changed;

    public TextBlockRenderer(String str, String str2, int i) {
        this.$text = str;
        this.$tag = str2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is ORed with 1 before updateChangedFlags, so a stored 0 reaches it as 1.
        AppTopMessageKt.AppTopDataWarningMessage(this.$text, this.$tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
