/*
 * Runs one of three actions chosen by kind. Kind 0 returns a NotificationManagerCompat for the
 * navigation manager's context. Kind 1 returns a new GeoJsonSource for the layer's source id. Any
 * other kind passes EmergencyVehicleItem.INSTANCE to a Function1 and returns Unit.
 */
package app.navigation;

import androidx.core.app.NotificationManagerCompat;

import app.alerts.MapMarkerLayer;
import app.settings.navigation.EmergencyVehicleItem;

import org.maplibre.android.style.sources.GeoJsonSource;

import kotlin.Unit;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Its type must match kind; otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotificationManagerCompat.from(((MapLibreNavigationManager) this.target).context);
            case 1:

                MapMarkerLayer mapMarkerLayer = (MapMarkerLayer) this.target;
                return new GeoJsonSource(mapMarkerLayer.sourceId, androidx.media3.exoplayer.source.mediaparser.e_2.a());
            default:
            {
                ((kotlin.jvm.functions.Function1) this.target).invoke(EmergencyVehicleItem.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
