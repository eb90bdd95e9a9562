/*
 * Click handler on the missing-permission screen that closes the whole car app through its car
 * context, not just this screen.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;

public final class FinishAppListener implements OnClickListener {

    public final CarMissingPermissionScreen screen;

    public FinishAppListener(CarMissingPermissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.getCarContext().finishCarApp();
    }
}
