package composables.texts;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Re-runs SearchTextField with the saved value, label, icons, colors, error state and both
 * callbacks when its scope recomposes.
 */
public final class TextFieldWithColorsWrapper implements nc.p {

    public final Modifier $modifier;
    public final String $value;
    public final String $label;
    public final nc.p $leadingIcon;
    public final nc.p $trailingIcon;
    public final TextFieldColors $colors;
    public final boolean $isError;
    public final nc.l_2 $onValueChange;
    public final nc.l_2 $onFocusChange;
    public final int $$changed;
    /**
     * Second change word for the parameters beyond the first word. SearchTextField takes no
     * default mask.
     */
    public final int $$changed1;

    public TextFieldWithColorsWrapper(Modifier modifier, String value, String label, nc.p leadingIcon, nc.p trailingIcon, TextFieldColors colors, boolean isError, nc.l_2 onValueChange, nc.l_2 onFocusChange, int changed, int changed1) {
        this.$modifier = modifier;
        this.$value = value;
        this.$label = label;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$colors = colors;
        this.$isError = isError;
        this.$onValueChange = onValueChange;
        this.$onFocusChange = onFocusChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 forces the re-run so it is not skipped as unchanged. The incoming changedArg is
        // not read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SearchTextFieldKt.SearchTextField(this.$modifier, this.$value, this.$label, this.$leadingIcon, this.$trailingIcon, this.$colors, this.$isError, this.$onValueChange, this.$onFocusChange, composer, changedFlags, this.$$changed1);
        return yb.b0_2.a;
    }
}
