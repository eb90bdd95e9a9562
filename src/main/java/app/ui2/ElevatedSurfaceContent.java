/*
 * Stores the arguments of one ElevatedSurface call and replays them on invoke, taking the Composer
 * from the first argument and ignoring the second. The fields are final, so every replay passes
 * the same modifier, elevation, content, colors and onClick.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import theme2.ColorsHolder;

public final class ElevatedSurfaceContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final kotlin.jvm.functions.Function2 content;
    public final boolean enabled;
    public final boolean selected;
    public final ColorsHolder.ButtonColors2 colors;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changeFlags;
    public final int updateFlags;

    public ElevatedSurfaceContent(Modifier modifier, float elevation, kotlin.jvm.functions.Function2 content, boolean enabled, boolean selected, ColorsHolder.ButtonColors2 colors, kotlin.jvm.functions.Function1 onClick, int changeFlags, int updateFlags) {
        super();
        this.modifier = modifier;
        this.elevation = elevation;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.colors = colors;
        this.onClick = onClick;
        this.changeFlags = changeFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Sets bit 0 of changeFlags and runs it through updateChangedFlags, while updateFlags is
        // not changed. The Composer cast throws ClassCastException if the caller passes anything
        // else as the first argument.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1);
        ElevatedSurfaceKt.ElevatedSurface(modifier, elevation, content, enabled, selected, colors, onClick, (Composer) composer, $dirty, updateFlags);
        return kotlin.Unit.INSTANCE;
    }
}
