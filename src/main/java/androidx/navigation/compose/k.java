/*
 * Stateless saver callback that casts its arguments to SaverScope and NavHostController and
 * returns NavHostControllerKt__NavHostController_androidKt.c applied to them.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;

public final class k implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return NavHostControllerKt__NavHostController_androidKt.c((SaverScope) obj, (NavHostController) obj2);
    }
}
