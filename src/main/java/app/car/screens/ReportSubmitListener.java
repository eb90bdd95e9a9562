/*
 * Click handler that submits a report of its type through the report grid screen, passing null as
 * the third argument of submitReport.
 */
package app.car.screens;

import androidx.car.app.CarContext;
import androidx.car.app.model.OnClickListener;

import nl.talririx.fmcore.models.enums.ReportType;

public final class ReportSubmitListener implements OnClickListener {

    public final ReportGridScreen screen;
    public final CarContext carContext;
    public final ReportType reportType;

    /**
     * The constructor takes the car context first, although the screen field is declared first.
     */
    public ReportSubmitListener(CarContext carContext, ReportType reportType, ReportGridScreen screen) {
        this.screen = screen;
        this.carContext = carContext;
        this.reportType = reportType;
    }

    @Override
    public final void onClick() {
        screen.submitReport(carContext, reportType, null);
    }

}
