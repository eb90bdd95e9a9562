/*
 * Holds the full argument set of an FmxSliderKt.fmxSlider call: modifier, current value, range, a
 * two-argument content function, the float step, the start and end callbacks, the int steps and
 * the enabled flag. It replays the call with these values each time invoke receives a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SliderRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float value;
    public final kotlin.ranges.ClosedFloatingPointRange range;
    public final kotlin.jvm.functions.Function2 content;
    public final float step;
    public final kotlin.jvm.functions.Function1 onStart;
    public final kotlin.jvm.functions.Function1 onEnd;
    public final int steps;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public SliderRecomposeScope(Modifier modifier, float value, kotlin.ranges.ClosedFloatingPointRange range, kotlin.jvm.functions.Function2 content, float step, kotlin.jvm.functions.Function1 onStart, kotlin.jvm.functions.Function1 onEnd, int steps, boolean enabled, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.value = value;
        this.range = range;
        this.content = content;
        this.step = step;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.steps = steps;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Only changedFlags is altered, gaining bit 1 before updateChangedFlags; extraFlags and
        // every captured value pass through untouched, and invoke's second argument is never read.
        FmxSliderKt.fmxSlider(this.modifier, this.value, this.range, this.content, this.step, this.onStart, this.onEnd, this.steps, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
