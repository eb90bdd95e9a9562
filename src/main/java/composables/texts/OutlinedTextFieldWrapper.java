/*
 * Restart block for OutlinedTextFieldWithCheck. It captures the twelve call arguments, from
 * modifier to onValueChange, along with two changed masks and a default mask. When the composer
 * restarts the scope, invoke replays the call with the same values. Only the first mask gets the
 * force bit. The second mask goes through updateChangedFlags unchanged, and the default mask is
 * passed through unchanged. The argument order in invoke must match the callee's parameter order.
 * For example, swapping value and label would still compile, because both are Strings, but would
 * show the wrong text.
 */
package composables.texts;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class OutlinedTextFieldWrapper implements kotlin.jvm.functions.Function2 {

    public final Modifier $modifier;
    public final String $value;
    public final String $label;
    public final KeyboardOptions $keyboardOptions;
    public final KeyboardActions $keyboardActions;
    public final boolean $enabled;
    public final boolean $isError;
    public final kotlin.jvm.functions.Function2 $leadingIcon;
    public final kotlin.jvm.functions.Function2 $trailingIcon;
    public final MutableInteractionSource $interactionSource;
    /**
     * This field is typed TextFieldSpec, not Material's TextFieldColors, and is forwarded
     * unchanged.
     */
    public final TextFieldSpec $colors;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final int $$changed;
    public final int $$changed1;
    /**
     * The forwarded default mask makes parameters that were defaulted in the original call fall
     * back to the callee's defaults again.
     */
    public final int $$default;

    public OutlinedTextFieldWrapper(Modifier modifier, String value, String label, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean enabled, boolean isError, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon, MutableInteractionSource interactionSource, TextFieldSpec colors, kotlin.jvm.functions.Function1 onValueChange, int changed, int changed1, int defaults) {
        this.$modifier = modifier;
        this.$value = value;
        this.$label = label;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$enabled = enabled;
        this.$isError = isError;
        this.$leadingIcon = leadingIcon;
        this.$trailingIcon = trailingIcon;
        this.$interactionSource = interactionSource;
        this.$colors = colors;
        this.$onValueChange = onValueChange;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 forces the replayed call to run its body. The runtime's changed argument is
        // ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        OutlinedTextFieldWithCheckKt.OutlinedTextFieldWithCheck(this.$modifier, this.$value, this.$label, this.$keyboardOptions, this.$keyboardActions, this.$enabled, this.$isError, this.$leadingIcon, this.$trailingIcon, this.$interactionSource, this.$colors, this.$onValueChange, composer, changedFlags, changedFlags1, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
