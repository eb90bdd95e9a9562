package app.settings.navigation;

import androidx.compose.runtime.internal.StabilityInferred;

import rge.tech.usuarios.R;

/**
 * A top-level class but still a NavItem, keyed "speed_cam". DisabledSpeedCams below extends
 * NavItem directly, not SpeedCamsCategory.
 */
@StabilityInferred(parameters = 1)
public final class SpeedCamsCategory extends NavItem {
    public static final SpeedCamsCategory INSTANCE = new SpeedCamsCategory();
    @Override public final String getKey() { return "speed_cam"; }
    @Override public final int getTitleRes() { return R.string.common_speed_cams; }

    /** Deactivated speed cams. */
    @StabilityInferred(parameters = 1)
    public static final class DisabledSpeedCams extends NavItem {
        public static final DisabledSpeedCams INSTANCE = new DisabledSpeedCams();
        @Override public final String getKey() { return "disabled_speed_cams"; }
        @Override public final int getTitleRes() { return R.string.speedcam_deactivate; }
    }
}
