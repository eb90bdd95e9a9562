/*
 * Holds the arguments of one ExpandableMultiToggleButton call and replays them when invoked with a
 * Composer, returning Unit and ignoring the second argument. As in InputFieldComposable, the long
 * changeFlags is an ordinary argument, while the int updateFlags is the value that gets adjusted.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class TextFieldWithActionContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String label;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean enabled;
    public final boolean singleLine;
    public final List<String> options;
    public final String hint;
    /**
     * Forwarded unchanged as the argument just before the Composer.
     */
    public final long changeFlags;
    public final int updateFlags;

    public TextFieldWithActionContent(Modifier modifier, String label, kotlin.jvm.functions.Function2 leadingIcon, kotlin.jvm.functions.Function0 onAction, boolean enabled, boolean singleLine, List<String> options, String hint, long changeFlags, int updateFlags) {
        super();
        this.modifier = modifier;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.onAction = onAction;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.options = options;
        this.hint = hint;
        this.changeFlags = changeFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // updateFlags gets bit 0 set via updateChangedFlags and is passed last, after the
        // Composer.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1);
        ButtonsKt.ExpandableMultiToggleButton(modifier, label, leadingIcon, onAction, enabled, singleLine, options, hint, changeFlags, (Composer) composer, $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
