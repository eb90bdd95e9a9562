/*
 * Replays menuReportIconImage with a stored icon resource id, the same callee that
 * TrafficJamIconComposable calls directly with a drawable id.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IconResComposable implements kotlin.jvm.functions.Function2 {

    public final int icon;
    public final int changed;

    public IconResComposable(int icon, int changed) {
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The force bit makes the icon recompose even when the id matches the last call.
        MenuItemBase.menuReportIconImage(this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
