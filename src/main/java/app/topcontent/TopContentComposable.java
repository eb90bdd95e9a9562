/*
 * Captures all arguments of one AppTopTextAndButtonMessage call: texts, styling, the duration,
 * both click callbacks, line limit, enabled flag and content description. It also keeps the two
 * changed masks and the default mask. When invoked with a Composer, it calls
 * AppTopTextAndButtonMessage again with the same values in the callee's parameter order. Only the
 * Composer argument is used, and the result is Unit.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TopContentComposable implements Function2 {
    /**
     * A kotlin.time.Duration value passed through to the callee as is.
     */
    public final kotlin.time.Duration $content;
    public final boolean $enabled;
    public final FontWeight $fontWeight;
    public final int $maxLines;
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onLongClick;
    public final String $text;
    public final TextUnit $textSize;
    public final String $title;
    /**
     * Changed mask for the first group of parameters; invoke ORs in bit 1 before
     * updateChangedFlags.
     */
    public final int $$changed;
    /**
     * Changed mask for the remaining parameters; passed through updateChangedFlags without extra
     * bits.
     */
    public final int $$changed1;
    /**
     * Default mask passed to the callee unchanged.
     */
    public final int $$default;
    public final String $contentDescription;
    public final int $style;

    public TopContentComposable(Modifier modifier, String title, TextUnit textSize, FontWeight fontWeight, int style, String text, kotlin.time.Duration content, Function0<Unit> onClick, Function0<Unit> onLongClick, int maxLines, boolean enabled, String contentDescription, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$textSize = textSize;
        this.$fontWeight = fontWeight;
        this.$style = style;
        this.$text = text;
        this.$content = content;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$maxLines = maxLines;
        this.$enabled = enabled;
        this.$contentDescription = contentDescription;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Example: $$changed 4 becomes 4|1 = 5 before updateChangedFlags, while $$changed1 goes
        // through updateChangedFlags as stored.
        AppTopMessageKt.AppTopTextAndButtonMessage(this.$modifier, this.$title, this.$textSize, this.$fontWeight, this.$style, this.$text, this.$content, this.$onClick, this.$onLongClick, this.$maxLines, this.$enabled, this.$contentDescription, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
