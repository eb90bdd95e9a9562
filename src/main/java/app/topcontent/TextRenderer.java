/*
 * Restart callback that re-invokes AppTopStyledTextMessage on the Composer it receives. It passes
 * along the modifier, text, font size, weight, line limit, tag, click handler and $$default
 * captured at the previous call.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;

public final class TextRenderer implements kotlin.jvm.functions.Function2 {
    public final FontWeight $fontWeight;
    public final Modifier $modifier;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final String $tag;
    public final String $text;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final int $maxLines;
    public final TextUnit $fontSize;

    /**
     * The constructor parameters are in a different order from the field declarations. invoke
     * reads the fields by name, so only this positional mapping has to match the order callers
     * pass arguments in.
     */
    public TextRenderer(
            Modifier modifier,
            String str,
            TextUnit textUnit,
            FontWeight fontWeight,
            int i,
            String str2,
            kotlin.jvm.functions.Function0 function0,
            int i2,
            int i3,
            int i4) {
        this.$modifier = modifier;
        this.$text = str;
        this.$fontSize = textUnit;
        this.$fontWeight = fontWeight;
        this.$maxLines = i;
        this.$tag = str2;
        this.$onClick = function0;
        this.$$default = i2;
        this.$$changed = i3;
        this.$$changed1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $$changed is ORed with 1 and normalized, while $$changed1 is passed raw as the final
        // argument. The trailing order ($$default, Composer, changed, changed1) has to line up
        // with the callee's parameters.
        AppTopMessageKt.AppTopStyledTextMessage(this.$modifier, this.$text, this.$fontSize, this.$fontWeight, this.$maxLines, this.$tag, this.$onClick, this.$$default, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
