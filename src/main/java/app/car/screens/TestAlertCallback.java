/*
 * Alert callback for a test alert on the menu screen that shows a short toast saying whether the
 * alert was cancelled, and why, or dismissed.
 */
package app.car.screens;

import androidx.car.app.CarToast;
import androidx.car.app.model.AlertCallback;

public final class TestAlertCallback implements AlertCallback {

    public final CarMenuScreen host;

    public TestAlertCallback(CarMenuScreen host) {
        this.host = host;
    }

    @Override
    public final void onCancel(int reason) {
        String reasonStr;
        // Maps the cancel reason code to a label: 1, 2 and 3 become timeout, user action and not
        // supported, and any other code becomes "idk".
        switch (reason) {
            case 1:
                reasonStr = "timeout";
                break;
            case 2:
                reasonStr = "user action";
                break;
            case 3:
                reasonStr = "not supported";
                break;
            default:
                reasonStr = "idk";
        }

        CarToast.makeText(host.getCarContext(), "Test Alert: cancel; reason: " + reasonStr, CarToast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDismiss() {
        CarToast.makeText(host.getCarContext(), "Test Alert: dismiss", CarToast.LENGTH_SHORT).show();
    }
}
