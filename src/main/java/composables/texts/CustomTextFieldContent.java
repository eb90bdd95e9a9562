/*
 * Captures every argument of CustomOutlinedTextField and, when invoked with a composer, calls it
 * again with the same values in the same order; the second invoke argument is not used. Unlike the
 * basic text field holder, all three flag words go through updateChangedFlags, and only the first
 * also gets bit 0 set.
 */
package composables.texts;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

public final class CustomTextFieldContent implements kotlin.jvm.functions.Function2 {
    public final String label;
    /**
     * placeholder is a one-argument function, while leadingIcon, trailingIcon, prefix and suffix
     * take two arguments. All are raw Kotlin function types, so their parameter types are not
     * checked where they are stored or forwarded.
     */
    public final kotlin.jvm.functions.Function1 placeholder;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final kotlin.jvm.functions.Function2 trailingIcon;
    public final kotlin.jvm.functions.Function2 prefix;
    public final kotlin.jvm.functions.Function2 suffix;
    public final boolean enabled;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    /**
     * minLines and maxLines are forwarded as given; nothing here checks that minLines is at most
     * maxLines or that either is positive.
     */
    public final int minLines;
    public final int maxLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    /**
     * topPadding and bottomPadding are plain floats with no unit conversion here; they go out as
     * the two arguments just before the composer.
     */
    public final float topPadding;
    public final float bottomPadding;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public CustomTextFieldContent(String label, kotlin.jvm.functions.Function1 placeholder,
        Modifier modifier, TextStyle textStyle,
        kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function2 trailingIcon,
        kotlin.jvm.functions.Function2 prefix, kotlin.jvm.functions.Function2 suffix, boolean enabled,
        VisualTransformation visualTransformation,
        KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
        boolean singleLine, int minLines, int maxLines,
        MutableInteractionSource interactionSource, Shape shape,
        float topPadding, float bottomPadding, int changedFlags,
        int changedFlags1, int changedFlags2) {
        this.label = label;
        this.placeholder = placeholder;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The argument order must match CustomOutlinedTextField exactly. Many parameters share a
        // type (four Function2 values, several ints, two floats), so swapping two of the same type
        // would still compile. Bit 0 on changedFlags asks the callee not to skip its body; for
        // example, a stored 0 becomes 1.
        CustomOutlinedTextFieldKt.CustomOutlinedTextField(label, placeholder,
            modifier, textStyle, leadingIcon,
            trailingIcon, prefix, suffix,
            enabled, visualTransformation,
            keyboardOptions, keyboardActions,
            singleLine, minLines, maxLines,
            interactionSource, shape,
            topPadding, bottomPadding,
            composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
            RecomposeScopeImplKt.updateChangedFlags(changedFlags1),
            RecomposeScopeImplKt.updateChangedFlags(changedFlags2));
        return kotlin.Unit.INSTANCE;
    }
}
