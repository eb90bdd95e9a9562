/*
 * Replays hardwareMenuItem with the stored enabled flag, hardware status and click callback when
 * its scope restarts, then returns Unit.
 */
package app.menu3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import nl.talririx.fmcore.models.enums.HardwareStatus;

public final class HardwareStatusComposable implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    /**
     * Passed to the callee as stored, so a null status reaches it unchanged.
     */
    public final HardwareStatus hardwareStatusFM;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public HardwareStatusComposable(boolean enabled, HardwareStatus hardwareStatusFM, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.enabled = enabled;
        this.hardwareStatusFM = hardwareStatusFM;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The composer is cast from p1 inline. Any other type there throws ClassCastException
        // before the call.
        MenuItemsKt.hardwareMenuItem(this.enabled, this.hardwareStatusFM, this.onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
