/*
 * Opens an emergency call sheet for a report passed as a Kotlin function argument and ignores
 * null. The sheet gets the activity, its best last known location and the report, and is made
 * hideable before it is shown, unlike the HUD alert sheet.
 */
package app.hud2;

import kotlin.Unit;
import app.location3.GeoUtils;
import app.ui.clicklisteners.EmergencyCallSheet;

import kotlin.jvm.functions.Function1;

import nl.talririx.features.hud.views.activities.HUDActivity;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportDetailsDialogFunction implements Function1 {
    public final HUDActivity activity;

    public ReportDetailsDialogFunction(HUDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        BaseReport baseReport = (BaseReport) value;
        if (baseReport != null) {
            // A new sheet is built on every non-null call; earlier sheets are not reused.
            EmergencyCallSheet emergencyCallSheet = new EmergencyCallSheet(this.activity, GeoUtils.getBestLastLocation(this.activity), baseReport);
            emergencyCallSheet.getBehavior().setState(3);
            emergencyCallSheet.getBehavior().setHideable(true);
            emergencyCallSheet.show();
        }
        return Unit.INSTANCE;
    }
}
