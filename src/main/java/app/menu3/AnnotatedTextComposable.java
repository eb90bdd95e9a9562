/*
 * Replays menuItemTitle with the stored AnnotatedString whenever Compose restarts this scope,
 * passing on the composer and a forced flags value.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

public final class AnnotatedTextComposable implements kotlin.jvm.functions.Function2 {

    public final AnnotatedString text;
    public final int changed;

    public AnnotatedTextComposable(AnnotatedString annotatedString, int changed) {
        this.text = annotatedString;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The force bit makes menuItemTitle run again even when its text argument is unchanged.
        MenuItemBase.menuItemTitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
