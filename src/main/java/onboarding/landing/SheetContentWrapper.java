/*
 * Restart lambda for OnboardingLandingScreen. It captures the seven arguments of one call and its
 * change flags, and when Compose invokes it with a composer it calls OnboardingLandingScreen again
 * with those values. The four action callbacks are passed on as they were captured.
 */
package onboarding.landing;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetContentWrapper implements Function2 {

    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final int changed;

    public SheetContentWrapper(Modifier modifier, Function0 onClick, boolean enabled, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.Composer oldstate = (androidx.compose.runtime.Composer) composer;
        ((Integer) flags).intValue();
        // OR-ing 1 makes the screen body run instead of skipping: captured flags of 0x10 become
        // 0x11 before updateChangedFlags adjusts them.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        OnboardingLandingScreenKt.OnboardingLandingScreen(modifier, onClick, enabled, onAction1, onAction2, onAction3, onAction4, oldstate, $changed);
        return Unit.INSTANCE;
    }
}
