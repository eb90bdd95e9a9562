/*
 * Click handler on the report grid that returns to the screen marked "ROOT", reaching the
 * ScreenManager through the grid's own car context.
 */
package app.car.screens;

import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

public final class PopToRootListener implements OnClickListener {

    public final ReportGridScreen screen;

    public PopToRootListener(ReportGridScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        CarContext carContext = screen.getCarContext();
        ScreenManager screenManager = carContext.getCarService(ScreenManager.class);
        screenManager.popTo("ROOT");
    }
}
