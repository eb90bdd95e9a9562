/*
 * Function2 that, given a Composer, calls TextsKt.TextDistance again with the modifier, text and
 * changed flags captured at construction, and returns Unit.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class NorsavexLabelContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int changed;
    public final Modifier modifier;

    public NorsavexLabelContent(Modifier modifier, String text, int i) {
        this.modifier = modifier;
        this.text = text;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument matters only through its null check. The call uses the captured
        // flags, with the low bit forced on by `| 1`.
        TextsKt.TextDistance(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
