/*
 * Restart block for SearchTextField. It captures the value, label, leading and trailing icons,
 * colours, error flag, and the value-change and focus-change callbacks, together with two changed
 * masks. When the composer restarts the scope, invoke replays the call. Only the first mask goes
 * through updateChangedFlags, with bit 0 set to force execution. The second mask is forwarded
 * exactly as captured.
 */
package composables.texts;

import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TextFieldWithColorsWrapper implements kotlin.jvm.functions.Function2 {

    public final Modifier $modifier;
    public final String $value;
    public final String $label;
    public final kotlin.jvm.functions.Function2 $leadingIcon;
    public final kotlin.jvm.functions.Function2 $trailingIcon;
    public final TextFieldColors $colors;
    public final boolean $isError;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final kotlin.jvm.functions.Function1 $onFocusChange;
    public final int $$changed;
    /**
     * Forwarded as captured, without updateChangedFlags, unlike $$changed.
     */
    public final int $$changed1;

    public TextFieldWithColorsWrapper(Modifier modifier, String value, String label, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, TextFieldColors colors, boolean isError, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onFocusChange, int changed, int changed1) {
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
        // The changed argument from the runtime is ignored, because the captured masks describe
        // the original call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SearchTextFieldKt.SearchTextField(this.$modifier, this.$value, this.$label, this.$leadingIcon, this.$trailingIcon, this.$colors, this.$isError, this.$onValueChange, this.$onFocusChange, composer, changedFlags, this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
