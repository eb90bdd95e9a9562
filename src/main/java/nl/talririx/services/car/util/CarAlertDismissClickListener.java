package nl.talririx.services.car.util;

import androidx.car.app.model.OnClickListener;

/**
 * Car app click handler that reports the test alert as declined through CarAlertUtilKt.
 */
public final class CarAlertDismissClickListener implements OnClickListener {

    @Override
    public final void onClick() {
        CarAlertUtilKt.onTestAlertDeclined();
    }
}
