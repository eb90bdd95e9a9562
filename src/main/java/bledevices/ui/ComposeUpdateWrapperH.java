package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls newDeviceSettings again with the captured values.
 */
public final class ComposeUpdateWrapperH implements nc.p {

    public final boolean enabled;
    public final nc.l_2 onClick;
    public final int changedFlags;

    /**
     * The flags come first here, unlike the other wrappers, where they are last.
     */
    public ComposeUpdateWrapperH(int flags, boolean enabled, nc.l_2 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Number) p2).intValue();
        boolean isEnabled = this.enabled;
        nc.l_2 onClick = this.onClick;
        // Bit 0 forces the restarted call to run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NewDeviceSettingsKt.newDeviceSettings(isEnabled, onClick, c, changed);
        return yb.b0_2.a;
    }
}
