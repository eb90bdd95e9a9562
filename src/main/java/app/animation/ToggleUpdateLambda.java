/*
 * Restart callback for heartAnimation; it saves every argument of one call, together with the
 * changed flags and the defaults mask, and replays that call with the force bit added.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ToggleUpdateLambda implements Function2 {
    public final boolean enabled;
    /**
     * Passed back unchanged, so any parameter that took its default value on the first call takes
     * it again.
     */
    public final int defaults;
    public final long color;
    public final int changed;
    public final Modifier modifier;

    public ToggleUpdateLambda(Modifier modifier, long color, boolean enabled, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the changed flags get bit 0; all other arguments are replayed exactly as stored.
        ProThanksAnimationKt.heartAnimation(this.modifier, this.color, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
