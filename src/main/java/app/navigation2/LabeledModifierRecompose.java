/*
 * Captures a modifier and label for NavigationViewKt.exitNumberSign and replays that call with the
 * given composer when recomposition is requested.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LabeledModifierRecompose implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String label;
    public final int flags;

    public LabeledModifierRecompose(Modifier modifier, String str, int i) {
        this.modifier = modifier;
        this.label = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the call to execute; the remaining stored bits are adjusted for reuse.
        // Stored 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NavigationViewKt.exitNumberSign(this.modifier, this.label, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
