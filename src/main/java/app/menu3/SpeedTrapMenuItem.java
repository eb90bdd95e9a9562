/*
 * Composable lambda body that draws the speed trap report icon for a captured count, choosing the
 * normal or grayed drawable. It can skip, and it is traced when tracing is on.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rge.tech.usuarios.R;

public final class SpeedTrapMenuItem implements Function2 {
    public final Integer status;

    public SpeedTrapMenuItem(Integer num) {
        this.status = num;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        int i2 = ((Integer) arg1).intValue();
        // Flags whose low two bits equal 2 pass false, which lets shouldExecute skip the body;
        // flags 3, for example, pass true.
        if ($composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(472446394, i2, -1, "nl.talririx.menu.presentation.components.SpeedTrapMenuItem.<anonymous> (MenuItemImpl.kt:63)");
            }
            // A count of exactly zero shows the grayed-out icon
            MenuItemBase.menuReportIconImage(this.status == null || this.status.intValue() != 0 ? R.drawable.ic_speed_trap : R.drawable.ic_speedtrap_grayed, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
