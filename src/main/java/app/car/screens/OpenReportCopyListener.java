/*
 * Click handler on the report grid that builds a SpeedLimitScreen for its report type and pushes
 * it onto the car app's screen stack, so going back returns to the grid.
 */
package app.car.screens;

import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

import nl.talririx.fmcore.models.enums.ReportType;

public final class OpenReportCopyListener implements OnClickListener {

    public final CarContext carContext;
    public final ReportType reportType;
    public final ReportGridScreen screen;

    public OpenReportCopyListener(CarContext carContext, ReportType reportType, ReportGridScreen screen) {
        this.carContext = carContext;
        this.reportType = reportType;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // The grid's location is read at click time, not when the listener is built, and the grid
        // itself is passed as the new screen's last argument.
        SpeedLimitScreen speedLimitScreen = new SpeedLimitScreen(carContext, reportType, screen.location, screen);
        ScreenManager screenManager = carContext.getCarService(ScreenManager.class);
        screenManager.push(speedLimitScreen);
    }

}
