/*
 * Reruns AppTopHopHopGasEropMessage with the modifier, icon resource, font size, color, text style
 * provider, click handler and on flag it captured, so the composer can recompose that one call
 * alone.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppTopIconLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $fontSize;
    public final boolean $isOn;
    public final AppTopClickHandler $onClick;
    public final long $onTextColor;
    public final Modifier $modifier;
    public final Function0 $textStyle;
    public final int $iconRes;

    public AppTopIconLambda(Modifier modifier, int iconRes, long fontSize, long onTextColor, Function0 textStyle, AppTopClickHandler onClick, boolean isOn, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$iconRes = iconRes;
        this.$fontSize = fontSize;
        this.$onTextColor = onTextColor;
        this.$textStyle = textStyle;
        this.$onClick = onClick;
        this.$isOn = isOn;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The stored $$changed flags get their low bit set to force the rerun, while $$default is
        // passed through unchanged, so any parameter that was left at its default on the first
        // call stays defaulted.
        AppTopMessageKt.AppTopHopHopGasEropMessage(this.$modifier, this.$iconRes, this.$fontSize, this.$onTextColor, this.$textStyle, this.$onClick, this.$isOn, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
