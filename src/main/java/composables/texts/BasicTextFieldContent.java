/*
 * Holds every argument of CheckMarkBasicTextField and, when invoked with a composer, calls it
 * again with those same values. All fields are final and set once in the constructor, so each
 * invocation draws the field from the values captured at construction. The second invoke argument
 * is ignored. The three int flag fields travel with the call but are prepared differently; see
 * invoke.
 */
package composables.texts;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.time.Duration;

public final class BasicTextFieldContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final TextFieldValue value;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Display flags for the field; their showCursor is always true, because that is how
     * BasicTextFieldOptions is constructed.
     */
    public final BasicTextFieldOptions options;
    public final Duration fieldState;
    public final Color cursorColor;
    public final long lineHeight;
    public final TextFieldLineLimits lineLimits;
    /**
     * Passed through as is; nothing here checks it against the length of value.
     */
    public final int maxLength;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler actionHandler;
    /**
     * These callbacks are raw Kotlin function types, so their parameter types are not checked
     * where they are stored or forwarded.
     */
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function4 decorator;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final kotlin.jvm.functions.Function3 trailingIcon;
    /**
     * changedFlags, changedFlags1 and changedFlags2 are the composer bitmasks that go out as the
     * last three call arguments.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public BasicTextFieldContent(Modifier modifier, TextFieldValue value,
        boolean enabled, boolean readOnly,
        BasicTextFieldOptions options, Duration fieldState,
        Color cursorColor, long lineHeight,
        TextFieldLineLimits lineLimits, int maxLength,
        KeyboardOptions keyboardOptions,
        KeyboardActionHandler actionHandler,
        kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function4 decorator,
        kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function3 trailingIcon,
        int changedFlags, int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.value = value;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.options = options;
        this.fieldState = fieldState;
        this.cursorColor = cursorColor;
        this.lineHeight = lineHeight;
        this.lineLimits = lineLimits;
        this.maxLength = maxLength;
        this.keyboardOptions = keyboardOptions;
        this.actionHandler = actionHandler;
        this.onValueChange = onValueChange;
        this.decorator = decorator;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The locals are plain copies of the final fields and change none of the values passed.
        Modifier modf = modifier;
        TextFieldValue value1 = value;
        boolean enabled1 = enabled;
        boolean readOnly1 = readOnly;
        BasicTextFieldOptions opts = options;
        Duration fieldState1 = fieldState;
        Color cursorColor1 = cursorColor;
        long lineHeight1 = lineHeight;
        TextFieldLineLimits lineLimits1 = lineLimits;
        int maxLength1 = maxLength;
        KeyboardOptions keyboardOptions1 = keyboardOptions;
        KeyboardActionHandler actionHandler1 = actionHandler;
        kotlin.jvm.functions.Function1 onValueChange1 = onValueChange;
        kotlin.jvm.functions.Function4 decorator1 = decorator;
        kotlin.jvm.functions.Function2 leadingIcon1 = leadingIcon;
        kotlin.jvm.functions.Function3 trailingIcon1 = trailingIcon;
        // Flag order matters. changedFlags gets bit 0 set and is normalized by updateChangedFlags,
        // changedFlags1 is only normalized, and changedFlags2 is passed exactly as stored. Setting
        // bit 0 asks the callee not to skip its body; for example, a stored 4 becomes 5 before it
        // is normalized.
        CheckMarkBasicTextFieldKt.CheckMarkBasicTextField(modf, value1,
            enabled1, readOnly1, opts, fieldState1,
            cursorColor1, lineHeight1, lineLimits1,
            maxLength1, keyboardOptions1, actionHandler1,
            onValueChange1, decorator1, leadingIcon1,
            trailingIcon1, composer,
            RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
            RecomposeScopeImplKt.updateChangedFlags(changedFlags1),
            changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
