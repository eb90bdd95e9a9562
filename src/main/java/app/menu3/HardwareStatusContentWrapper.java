/*
 * Replays a hardwareLabel call with the modifier, hardware status and enabled flag captured when
 * the label first composed, so a restarted scope draws the same status.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.enums.HardwareStatus;

public final class HardwareStatusContentWrapper implements Function2 {
    public final int $changed;
    public final boolean enabled;
    public final Modifier modifier;
    public final HardwareStatus status;

    public HardwareStatusContentWrapper(Modifier modifier, HardwareStatus hardwareStatus, boolean z, int i) {
        this.modifier = modifier;
        this.status = hardwareStatus;
        this.enabled = z;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer $composer = (Composer) obj;
        ((Number) arg1).intValue();
        // Arguments keep constructor order; only the flags change, gaining the low force bit
        // before updateChangedFlags rewrites them.
        MenuItemsKt.hardwareLabel(this.modifier, this.status, this.enabled, $composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.$changed));
        return Unit.INSTANCE;
    }
}
