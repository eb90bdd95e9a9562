/*
 * Restart block for DefaultTextField. It captures all eighteen arguments of one call, from
 * modifier to colors, together with three changed masks. When the composer restarts that scope,
 * invoke replays the same call with the same values. No argument is checked or changed here, so
 * maxLines, minLines and every callback reach DefaultTextField exactly as the first call passed
 * them. The argument order in invoke must match DefaultTextField's parameter order; a swapped pair
 * of same-typed values, such as maxLines and minLines, would compile and still be wrong.
 */
package composables.texts;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

public final class DefaultTextFieldRecompose implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final TextFieldColors $colors;
    public final kotlin.jvm.functions.Function3 $decorationBox;
    public final KeyboardActions $keyboardActions;
    public final KeyboardOptions $keyboardOptions;
    public final kotlin.jvm.functions.Function2 $label;
    public final kotlin.jvm.functions.Function2 $placeholder;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final TextStyle $textStyle;
    public final VisualTransformation $visualTransformation;
    public final String $value;
    public final Shape $shape;
    public final MutableInteractionSource $interactionSource;
    /**
     * The changed bits for the parameters are spread over $$changed, $$changed1 and $$changed2,
     * because one int holds only a limited number of parameter slots. All three must be kept
     * together.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final int $$changed1;
    public final int $$changed2;
    public final boolean $singleLine;
    /**
     * Passed through as given, like minLines. Any rule tying minLines to maxLines is enforced, if
     * at all, by DefaultTextField.
     */
    public final int $maxLines;
    public final int $minLines;

    public DefaultTextFieldRecompose(Modifier modifier, String value, kotlin.jvm.functions.Function1 onValueChange, Shape shape, kotlin.jvm.functions.Function3 decorationBox, kotlin.jvm.functions.Function0 onClick, boolean enabled, TextStyle textStyle, kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 placeholder, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, TextFieldColors colors, int changed, int changed1, int changed2) {
        this.$modifier = modifier;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$shape = shape;
        this.$decorationBox = decorationBox;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$singleLine = singleLine;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$interactionSource = interactionSource;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Only the first mask gets bit 0, the force flag that makes the replay execute. The other
        // two masks go through updateChangedFlags without extra bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        // Arguments are forwarded in DefaultTextField's parameter order, followed by the composer
        // and the three updated masks.
        DefaultTextFieldKt.DefaultTextField(this.$modifier, this.$value, this.$onValueChange, this.$shape, this.$decorationBox, this.$onClick, this.$enabled, this.$textStyle, this.$label, this.$placeholder, this.$visualTransformation, this.$keyboardOptions, this.$keyboardActions, this.$singleLine, this.$maxLines, this.$minLines, this.$interactionSource, this.$colors, composer, changedFlags, changedFlags1, changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
