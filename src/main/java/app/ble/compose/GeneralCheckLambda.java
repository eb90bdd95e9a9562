/*
 * Restart callback that runs GeneralCheck again with the captured modifier when its scope
 * recomposes. Its second argument is read and then ignored.
 */
package app.ble.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GeneralCheckLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;

    public GeneralCheckLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int i = this.changed;
        // ORing in bit 1 sets the force bit. As a result, GeneralCheck's (dirty & 3) != 2 test
        // runs the body instead of skipping it.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        ChecksKt.GeneralCheck(this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
