/*
 * Holds every argument of one FMBaseButton call so the call can be run again later: invoke casts
 * its first argument to the Composer and replays the stored values, and the second argument is
 * ignored. The fields are final, so each replay passes the same inputs and returns Unit.
 */
package app.ui2;

import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Modifier contentModifier;
    public final boolean enabled;
    public final Color containerColor;
    public final ButtonElevation elevation;
    public final kotlin.jvm.functions.Function2 content;
    public final int changeFlags;
    public final int updateFlags;

    public ButtonContent(Modifier modifier, kotlin.jvm.functions.Function0 onClick, Modifier contentModifier, boolean enabled, Color containerColor, ButtonElevation elevation, kotlin.jvm.functions.Function2 content, int changeFlags, int updateFlags) {
        super();
        this.modifier = modifier;
        this.onClick = onClick;
        this.contentModifier = contentModifier;
        this.enabled = enabled;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.content = content;
        this.changeFlags = changeFlags;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is ORed into changeFlags and the result is passed through updateChangedFlags
        // before use, while updateFlags is forwarded exactly as it was stored.
        ButtonsKt.FMBaseButton(modifier, onClick, contentModifier, enabled, containerColor, elevation, content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1), updateFlags);
        return kotlin.Unit.INSTANCE;
    }
}
