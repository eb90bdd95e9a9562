/*
 * Function0 that runs one of three actions on target, chosen by kind. kind 0 returns a MapLibre
 * GeoJsonSource for a MarkerOverlay's pin source id. kind 1 resets the stopped parking session
 * through a ParkingNotificationViewModel's sessionRepository. Any other kind passes
 * WrongWayDriverItem.INSTANCE to target as a Function1.
 */
package app.alerts;

import androidx.media3.exoplayer.source.mediaparser.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.settings.navigation.WrongWayDriverItem;

import app.parking.notification.ParkingNotificationViewModel;

import org.maplibre.android.style.sources.GeoJsonSource;

// Shared lambda body; kind selects which action runs on target.
public final class StopSessionAction implements Function0 {
    /**
     * Must match the type of target: 1 expects a ParkingNotificationViewModel, and other values
     * above 1 expect a Function1.
     */
    public final int kind;
    public final Object target;

    public StopSessionAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MarkerOverlay overlay = (MarkerOverlay) target;
                return new GeoJsonSource(overlay.pinSourceId, e_2.a());
            }
            case 1:
                ((ParkingNotificationViewModel) target).sessionRepository.resetStoppedSession();
                return Unit.INSTANCE;
            default: {
                ((Function1) target).invoke(WrongWayDriverItem.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
