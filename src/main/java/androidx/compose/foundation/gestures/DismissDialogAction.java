/*
 * A no-argument function whose classId picks both the captured type and the action. With 0 a
 * Density goes to AnchoredDraggableKt.d; with 1 it fetches ParkingNotificationController for an
 * ActivityEvents context. With 2 it creates a data source from a LookAheadPolylineService, and
 * with any other value it runs an incident test on a TestReportViewModel. Only the test branch
 * returns Unit; the others return what they obtain.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import com.google.android.gms.maps.model.LatLng;

import datastore.ListUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation2.ActivityEvents;

import app.reports.actions.TestReportViewModel;

import app.topnotification.ParkingNotificationController;

import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.fmcore.data.model.reports.ReportAvoidanceInfo;
import nl.talririx.fmcore.service.lookahead.LookAheadPolylineService;

public final class DismissDialogAction implements Function0 {
    public final int classId;
    public final Object captured;

    public DismissDialogAction(Object object, int n) {
        this.classId = n;
        this.captured = object;
    }

    @Override
    public final Object invoke() {
        int n = this.classId;
        Object object = this.captured;
        switch (n) {
            // Runs runIncidentTest with hard-coded inputs. These are two LatLng endpoints, an
            // ANIMAL_ON_ROAD incident at a fixed point with a 280.0f float, an avoidance info
            // record with an empty string, and a four-point list whose first two points are
            // identical.
            default: {
                // Static call with a default-arguments mask as the last argument
                TestReportViewModel.runIncidentTest((TestReportViewModel)object, new LatLng(52.238693, 4.975328), new LatLng(52.339917, 4.756612), IncidentType.ANIMAL_ON_ROAD, new LatLng(52.294908, 4.890554), 280.0f, new ReportAvoidanceInfo(1, 99999999, 13000, 0, ""), ListUtils.listOf(new LatLng[]{new LatLng(52.294908, 4.890554), new LatLng(52.294908, 4.890554), new LatLng(52.295432, 4.888015), new LatLng(52.295885, 4.885612)}), 896);
                return Unit.INSTANCE;
            }
            case 2: {
                return LookAheadPolylineService.createDatasource((LookAheadPolylineService)object);
            }
            case 1: {
                return ParkingNotificationController.Companion.getInstance(((ActivityEvents)object).context);
            }
            case 0: {
                return AnchoredDraggableKt.d((Density)object);
            }
        }
    }
}
