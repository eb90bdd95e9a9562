/*
 * Restart callback for PersonItem; it keeps the modifier, drawable id and flags of one call and
 * replays that call.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FmPersonItemUpdateLambda implements Function2 {
    public final int changed;
    public final int drawableRes;
    /**
     * The value PersonItem held at endRestartGroup, which may differ from what its caller passed.
     */
    public final Modifier modifier;

    public FmPersonItemUpdateLambda(Modifier modifier, int drawableRes, int changed) {
        this.modifier = modifier;
        this.drawableRes = drawableRes;
        this.changed = changed;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in 1 forces PersonItem's body to run; the second argument is unused.
        FmPeopleKt.PersonItem(this.modifier, this.drawableRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
