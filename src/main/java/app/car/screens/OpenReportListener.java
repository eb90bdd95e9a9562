/*
 * Click handler on the report grid that pushes a SpeedLimitScreen for its report type onto the
 * screen stack, the same flow as OpenReportCopyListener.
 */
package app.car.screens;

import androidx.car.app.CarContext;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

import nl.talririx.fmcore.models.enums.ReportType;

public final class OpenReportListener implements OnClickListener {

    public final CarContext carContext;
    public final ReportType reportType;
    public final ReportGridScreen screen;

    public OpenReportListener(CarContext carContext, ReportType reportType, ReportGridScreen screen) {
        this.carContext = carContext;
        this.reportType = reportType;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // The location comes from the grid when the click happens, so it reflects the grid's
        // current value; the grid is handed on as the new screen's last argument.
        SpeedLimitScreen speedLimitScreen = new SpeedLimitScreen(carContext, reportType, screen.location, screen);
        ScreenManager screenManager = carContext.getCarService(ScreenManager.class);
        screenManager.push(speedLimitScreen);
    }

}
