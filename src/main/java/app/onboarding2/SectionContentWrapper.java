/*
 * Stores a Modifier, a one-argument callback, a no-argument callback and two flag masks, and on
 * invoke calls OnboardingLocationScreen with them and the given Composer, returning Unit.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SectionContentWrapper implements Function2 {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function1 onValue;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int changed;
    public final int defaults;

    public SectionContentWrapper(Modifier modifier, kotlin.jvm.functions.Function1 onValue, kotlin.jvm.functions.Function0 onAction, int changed, int defaults) {
        this.modifier = modifier;
        this.onValue = onValue;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask gets bit 0 set, e.g. 4 becomes 5, before updateChangedFlags; defaults
        // is passed through untouched.
        OnboardingLocationScreenKt.OnboardingLocationScreen(this.modifier, this.onValue, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
