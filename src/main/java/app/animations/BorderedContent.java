/*
 * Captures every argument of one PulseAnimation call so the Compose runtime can rerun that call
 * when its scope restarts. Invoking it with a composer replays the stored modifier, flag, range,
 * colors and content unchanged, and only the changed mask is rebuilt.
 */
package app.animations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import tc.FloatRange;

import kotlin.Unit;

public final class BorderedContent implements Function2 {
    public final long background;
    public final long contentColor;
    public final Modifier modifier;
    public final boolean enabled;
    public final FloatRange shape;
    public final Function5 content;
    public final int changedFlags;
    public final int defaultsFlags;

    public BorderedContent(Modifier modifier, boolean enabled, FloatRange shape, long background, long contentColor, Function5 content, int changedFlags, int defaultsFlags ) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.background = background;
        this.contentColor = contentColor;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ( ( Number ) changed).intValue();
        // OR-ing 1 into the saved mask sets the bit Compose reads as a forced run, so the
        // restarted call does not skip. defaultsFlags is passed through exactly as captured.
        PulseAnimationKt.PulseAnimation(this.modifier, this.enabled, this.shape, this.background, this.contentColor, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 ), this.defaultsFlags );
        return Unit.INSTANCE;
    }
}
