/*
 * Reruns AppTopTextWithDismissMessage with the modifier, text, font size, long value, style int,
 * click callback and icon resource it captured, whenever the composer recomposes that scope.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnit;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppTopTextLambda implements Function2 {
    public final int $$changed;
    public final TextUnit $fontSize;
    public final int $onActionStyle;
    public final long $onTextColor;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;
    public final int $iconRes;

    public AppTopTextLambda(Modifier modifier, String text, TextUnit fontSize, long onTextColor, int onActionStyle, Function0 onClick, int iconRes, int changed) {
        this.$modifier = modifier;
        this.$text = text;
        this.$fontSize = fontSize;
        this.$onTextColor = onTextColor;
        this.$onActionStyle = onActionStyle;
        this.$onClick = onClick;
        this.$iconRes = iconRes;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The long held in $onTextColor fills the fourth slot, which AppTopAnimatedContent2 fills
        // with the duration value. The forced low bit in the changed flags makes the rerun skip
        // nothing, and unlike the icon variant no defaults mask is passed.
        AppTopMessageKt.AppTopTextWithDismissMessage(this.$modifier, this.$text, this.$fontSize, this.$onTextColor, this.$onActionStyle, this.$onClick, this.$iconRes, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
