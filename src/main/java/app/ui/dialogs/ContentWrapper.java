/*
 * Function that calls TrafficCamDialog again with the captured modifier, content callback and
 * changed flags, plus the Composer passed to invoke.
 */
package app.ui.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentWrapper implements Function2 {
    public final Function0 content;
    public final int flags;
    public final Modifier modifier;

    public ContentWrapper(int i, Modifier modifier, Function0 function0) {
        this.modifier = modifier;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The argument order differs from the constructor: flags come first, then the composer,
        // the modifier and the content. The expression flags | 1 sets the low bit before
        // updateChangedFlags runs.
        TrafficCamDialogKt.TrafficCamDialog(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), (Composer) composer, modifier, content);
        return Unit.INSTANCE;
    }

}
