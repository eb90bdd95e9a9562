/*
 * Restart lambda that RoundedCheck registers through endRestartGroup; it keeps the modifier, size,
 * both colors and the original flags, and calls RoundedCheck again with them when that scope is
 * recomposed.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoundedCheckContent implements Function2 {
    public final Modifier modifier;
    public final float size;
    public final long backgroundColor;
    public final long checkColor;
    public final int changed;

    public RoundedCheckContent(Modifier modifier, float size, long backgroundColor, long checkColor, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.checkColor = checkColor;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's original changed value is stored, not the computed dirty value, and bit 0
        // is added so the repeat is not skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RoundedCheckKt.RoundedCheck(this.modifier, this.size, this.backgroundColor, this.checkColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
