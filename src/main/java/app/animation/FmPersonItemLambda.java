/*
 * Composable content for one PeopleList grid cell; it holds a single drawable id and draws it
 * through PersonItem whenever the runtime invokes it.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FmPersonItemLambda implements Function2 {
    public final int drawableRes;

    public FmPersonItemLambda(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries the changed flags as a boxed Integer.
        int changed = (Integer) obj2;
        // The lambda skips only when the low two bits equal 2, meaning nothing changed and no
        // force: changed 2 gives 2 & 3 = 2 and skips, while 3 gives 3 and runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-522493099, changed, -1, "nl.talririx.features.pro.composables.FMPeople.<anonymous>.<anonymous> (FMPeople.kt:56)");
            }
            // A null modifier is harmless because PersonItem replaces it before use; passing 0
            // makes PersonItem compare drawableRes itself.
            FmPeopleKt.PersonItem(null, this.drawableRes, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
