/*
 * Restart callback that re-invokes AppTopTextMessage on the Composer it receives. It passes along
 * the modifier, text, font size, line limit and $$default captured at the previous call.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnit;

public final class SubtitleRenderer implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final String $text;
    public final int $$changed1;
    public final int $$default;
    public final int $maxLines;
    public final TextUnit $fontSize;

    public SubtitleRenderer(
            Modifier modifier,
            String str,
            TextUnit textUnit,
            int i,
            int i2,
            int i3) {
        this.$modifier = modifier;
        this.$text = str;
        this.$fontSize = textUnit;
        this.$maxLines = i;
        this.$$default = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only $$changed1 is ORed with 1 and normalized. $$default is passed unchanged in the int
        // slot just before the Composer.
        AppTopMessageKt.AppTopTextMessage(this.$modifier, this.$text, this.$fontSize, this.$maxLines, this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
        return kotlin.Unit.INSTANCE;
    }
}
