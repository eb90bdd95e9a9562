/*
 * Click handler that flips the global custom travel estimate flag in AppFlags and reports the new
 * state in a toast.
 */
package app.car.screens;

import androidx.car.app.CarToast;
import androidx.car.app.model.OnClickListener;
import app.car.parking.AppFlags;

public final class TestTravelEstimateToggleListener implements OnClickListener {
    public final CarMenuScreen host;

    public TestTravelEstimateToggleListener(CarMenuScreen host) {
        this.host = host;
    }

    @Override
    public final void onClick() {
        boolean prev = AppFlags.customTravelEstimateEnabled;
        AppFlags.customTravelEstimateEnabled = !prev;

        // The message reports the new state: if the flag was true before the click, it reads
        // "Disabled".
        String msg = prev ? "Disabled" : "Enabled";
        CarToast.makeText(host.getCarContext(), msg + " Test Custom Travel Estimate;\nGo to navigation screen ...", CarToast.LENGTH_SHORT).show();
    }
}
