/*
 * Function2 that, given a Composer, calls TextsKt.TextCauseMarquee with a captured modifier,
 * label, font weight and three colors, then returns Unit.
 */
package composables.texts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

public final class NorsavexTitleContent implements kotlin.jvm.functions.Function2 {
    public final long colorPrimary;
    public final long colorSecondary;
    public final long colorTertiary;
    public final FontWeight fontWeight;
    public final String label;
    public final int changed;
    public final Modifier modifier;

    /**
     * Compose colors travel here as packed long values. The arguments j, j2 and j3 become
     * colorPrimary, colorSecondary and colorTertiary, and they reach TextCauseMarquee in that
     * order.
     */
    public NorsavexTitleContent(Modifier modifier, String label, FontWeight fontWeight, long j, long j2, long j3, int i) {
        this.modifier = modifier;
        this.label = label;
        this.fontWeight = fontWeight;
        this.colorPrimary = j;
        this.colorSecondary = j2;
        this.colorTertiary = j3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked. The flags come from the captured value, with
        // bit 0 forced by `| 1`.
        TextsKt.TextCauseMarquee(this.modifier, this.label, this.fontWeight, this.colorPrimary, this.colorSecondary, this.colorTertiary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
