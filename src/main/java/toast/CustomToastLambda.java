/*
 * Recomposition entry for the toast: given a Composer, it re-runs CustomToast.ToastContent with
 * the captured modifier, content and flags.
 */
package toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class CustomToastLambda implements Function2 {

    public final Modifier modifier;
    public final Function3 content;
    public final int flags;

    public CustomToastLambda(Modifier modifier, Function3 content, int flags) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object param, Object param2) {
        Composer $composer;
        $composer = (Composer) param;
        ((Integer) param2).intValue();
        CustomToast.ToastContent(this.modifier, this.content, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

}
