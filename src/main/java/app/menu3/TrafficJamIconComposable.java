/*
 * Draws one traffic-jam icon chosen from the stored count. Unlike the other wrappers, it reads the
 * flags itself and may skip, in which case the composer keeps the earlier output.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import rge.tech.usuarios.R;

public final class TrafficJamIconComposable implements kotlin.jvm.functions.Function2 {
    public final Integer count;

    public TrafficJamIconComposable(Integer count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // With changed = 2, (2 & 3) == 2 and the force bit is 0, so the composer may skip. With
        // changed = 3 or 0, the test is true and the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Start and end are each guarded by the same check, so a trace event opened here
                // is always closed after the icon call.
                ComposerKt.traceEventStart(-1812292740, changed, -1, "nl.talririx.menu.presentation.components.TrafficJamMenuItem.<anonymous> (MenuItemImpl.kt:119)");
            }
            Integer count = this.count;
            // A count of exactly zero shows the grayed icon
            MenuItemBase.menuReportIconImage(count == null || count.intValue() != 0 ? R.drawable.ic_traffic_jam : R.drawable.ic_traffic_jam_grayed, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the group's previous contents in place instead of drawing again.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
