/*
 * Click handler on the parking stop screen that pops the screen stack back to its root screen and
 * then calls finish on the stop screen itself.
 */
package app.car.screens;

import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

public final class PopToRootAndFinishListener implements OnClickListener {

    public final ParkingStopScreen screen;

    public PopToRootAndFinishListener(ParkingStopScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.getCarContext().getCarService(ScreenManager.class).popToRoot();
        screen.finish();
    }

}
