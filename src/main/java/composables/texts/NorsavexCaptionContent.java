/*
 * Function2 that, given a Composer, calls TextsKt.TextReportDescription again with the modifier,
 * text and changed flags captured when it was built, then returns Unit.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class NorsavexCaptionContent implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int changed;
    public final Modifier modifier;

    public NorsavexCaptionContent(Modifier modifier, String text, int i) {
        this.modifier = modifier;
        this.text = text;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only null-checked. The call uses the captured flags instead,
        // with bit 0 set by `| 1` and then passed through updateChangedFlags.
        TextsKt.TextReportDescription(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
