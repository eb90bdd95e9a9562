/*
 * Restart callback registered by SetSystemBarsColor. It holds the darkIcons value and flags of
 * that call, and invoking it recomposes SetSystemBarsColor with the same value.
 */
package app.statusbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SystemBarsColorContent implements Function2 {
    public final boolean $darkIcons;
    public final int $$changed;

    public SystemBarsColorContent(boolean z, int i) {
        this.$darkIcons = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the saved flags. In SetSystemBarsColor any i with bit 0 set passes
        // the (i & 3) != 2 test.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SetSystemBarsColor.SetSystemBarsColor(this.$darkIcons, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
