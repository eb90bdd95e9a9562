/*
 * Function2 that calls DorneDorKt.ProDashboardBanner again with the modifier, text and click
 * callback captured at construction, using the composer passed as its first argument.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ActionContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public ActionContent(Modifier modifier, String text,
        kotlin.jvm.functions.Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // The second argument is not used. changedFlags gets bit 0 set and goes through
        // updateChangedFlags before the call.
        DorneDorKt.ProDashboardBanner(modifier, text, onClick,
            composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
