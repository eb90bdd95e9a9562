/*
 * Captures the arguments of one ExpandableSwitchToggleButton call and replays them when invoked
 * with a Composer, returning Unit and ignoring the second argument. Unlike most of these holders,
 * the long field named changeFlags is passed as an ordinary argument, and the int updateFlags is
 * the value that gets adjusted before the call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class InputFieldComposable implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String label;
    public final kotlin.jvm.functions.Function3 leadingContent;
    public final kotlin.jvm.functions.Function3 trailingContent;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean isError;
    /**
     * Forwarded unchanged to ExpandableSwitchToggleButton in the position just before the
     * Composer.
     */
    public final long changeFlags;
    public final int updateFlags;

    public InputFieldComposable(Modifier modifier, String label, kotlin.jvm.functions.Function3 leadingContent, kotlin.jvm.functions.Function3 trailingContent, kotlin.jvm.functions.Function1 onValueChange, boolean enabled, boolean readOnly, boolean isError, long changeFlags, int updateFlags) {
        super();
        this.modifier = modifier;
        this.label = label;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.changeFlags = changeFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Only updateFlags gets bit 0 set and goes through updateChangedFlags; the result is
        // passed as the last argument, after the Composer.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1);
        ButtonsKt.ExpandableSwitchToggleButton(modifier, label, leadingContent, trailingContent, onValueChange, enabled, readOnly, isError, changeFlags, (Composer) composer, $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
