/*
 * Restart lambda for ScreenContent. It captures the seven arguments of one call along with that
 * call's change flags, and when Compose invokes it with a composer it calls ScreenContent again
 * with the same values. The same Animatable instance is passed on every replay, so progress
 * already animated is not reset.
 */
package onboarding.landing;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedWrapper implements Function2 {

    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final boolean visible;
    public final Animatable progressAnimatable;
    public final int changed;

    public AnimatedWrapper(Modifier modifier, Function0 onClick, boolean enabled, Function0 onAction1, Function0 onAction2, boolean visible, Animatable progressAnimatable, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.visible = visible;
        this.progressAnimatable = progressAnimatable;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer oldstate = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // Setting bit 0 makes ScreenContent run instead of skipping; for example, captured flags
        // of 0x6 go in as 0x7 before updateChangedFlags adjusts them.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        OnboardingLandingScreenKt.ScreenContent(modifier, onClick, enabled, onAction1, onAction2, visible, progressAnimatable, oldstate, $changed);
        return Unit.INSTANCE;
    }
}
