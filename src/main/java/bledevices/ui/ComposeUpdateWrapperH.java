/*
 * Replays a new device settings call with its stored enabled flag and click callback. It forces
 * bit 0 of the stored mask and ignores the int passed to invoke.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeUpdateWrapperH implements kotlin.jvm.functions.Function2 {

    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onClick;
    public final int changedFlags;

    /**
     * The mask comes first here, unlike the field order; e.g. flags 4 becomes 5 before
     * updateChangedFlags.
     */
    public ComposeUpdateWrapperH(int flags, boolean enabled, kotlin.jvm.functions.Function1 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Number) p2).intValue();
        boolean isEnabled = this.enabled;
        kotlin.jvm.functions.Function1 onClick = this.onClick;
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NewDeviceSettingsKt.newDeviceSettings(isEnabled, onClick, c, changed);
        return kotlin.Unit.INSTANCE;
    }
}
