/*
 * Restart callback for thankYouImageWithAnimation; it stores the modifier and changed flags of one
 * call and replays that call whenever the runtime recomposes its scope.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ModifierUpdateLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;

    public ModifierUpdateLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in 1 sets the force bit so the function body runs instead of skipping.
        ProThanksAnimationKt.thankYouImageWithAnimation(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
