/*
 * Supplies a car-app OnClickListener whose onClick has an empty body, so a click on it has no
 * effect.
 */
package app.alerts3;

import androidx.car.app.model.OnClickListener;

public final class NoOpClickListener implements OnClickListener {
    @Override
    public final void onClick() {
    }
}
