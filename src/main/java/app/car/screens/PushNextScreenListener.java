/*
 * Click handler that opens the next page of the report grid by pushing a new grid screen one page
 * further on.
 */
package app.car.screens;

import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

public final class PushNextScreenListener implements OnClickListener {

    public final ReportGridScreen screen;
    public final CarContext carContext;

    public PushNextScreenListener(ReportGridScreen screen, CarContext carContext) {
        this.screen = screen;
        this.carContext = carContext;
    }

    @Override
    public final void onClick() {
        // From page 0 this pushes page 1; the current page stays beneath it on the stack, so back
        // returns to it.
        ReportGridScreen nextScreen = new ReportGridScreen(carContext, screen.pageIndex + 1);
        ScreenManager screenManager = carContext.getCarService(ScreenManager.class);
        screenManager.push(nextScreen);
    }
}
