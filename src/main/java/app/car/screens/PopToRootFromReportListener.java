/*
 * Click handler on the speed limit screen that pops the stack back to the screen whose marker is
 * "ROOT"; this string must match the marker given to that screen.
 */
package app.car.screens;

import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

public final class PopToRootFromReportListener implements OnClickListener {
    public final SpeedLimitScreen screen;

    public PopToRootFromReportListener(SpeedLimitScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.getCarContext().getCarService(ScreenManager.class).popTo("ROOT");
    }
}
