package app.car.screens;

import androidx.car.app.CarToast;
import androidx.car.app.model.OnClickListener;

/**
 * Click handler for the test alert's No button that only shows a short "No" toast on the menu
 * screen.
 */
public final class TestAlertNoListener implements OnClickListener {

    public final CarMenuScreen host;

    public TestAlertNoListener(CarMenuScreen host) {
        this.host = host;
    }

    @Override
    public final void onClick() {
        CarToast.makeText(host.getCarContext(), "Test Alert: No", CarToast.LENGTH_SHORT).show();
    }
}
