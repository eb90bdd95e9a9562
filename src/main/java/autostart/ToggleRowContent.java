/*
 * Restart lambda that calls SettingsAutoStartPossibilities again with a captured modifier,
 * callback and selected flag.
 */
package autostart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ToggleRowContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 $onAutoStartEnable;
    public final boolean $selected;
    public final Modifier $whiteboxes;
    public final int $yellow_shadow;

    public ToggleRowContent(int changed, Modifier modifier, kotlin.jvm.functions.Function1 onAutoStartEnable, boolean selected) {
        this.$whiteboxes = modifier;
        this.$onAutoStartEnable = onAutoStartEnable;
        this.$selected = selected;
        this.$yellow_shadow = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags lead the argument list, as in the constructor, with the composer inserted
        // after them. ORing 1 forces the re-run, and the runtime's changed argument is not read.
        SettingsAutoStartKt.SettingsAutoStartPossibilities(RecomposeScopeImplKt.updateChangedFlags(this.$yellow_shadow | 1), composer, this.$whiteboxes, this.$onAutoStartEnable, this.$selected);
        return kotlin.Unit.INSTANCE;
    }
}
