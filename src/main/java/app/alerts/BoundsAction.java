/*
 * Function0 that runs one of two actions on target. kind 0 returns a MapLibre GeoJsonSource for a
 * MarkerOverlay's secondary source id. Any other kind starts a test route between two fixed
 * coordinates on a TestRouteViewModel and returns Unit.
 */
package app.alerts;

import actions.TestRouteViewModel;

import androidx.media3.exoplayer.source.mediaparser.e_2;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.sources.GeoJsonSource;

// Shared lambda body; kind selects which action runs on target.
public final class BoundsAction implements Function0 {
    /**
     * kind must agree with target's runtime type; a mismatch makes the cast in invoke throw
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public BoundsAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MarkerOverlay overlay = (MarkerOverlay) target;
                return new GeoJsonSource(overlay.secondarySourceId, e_2.a());
            }
            default: {
                TestRouteViewModel viewModel = (TestRouteViewModel) target;
                LatLng start = new LatLng(52.405982, 5.882337);
                LatLng end = new LatLng(52.387159, 5.839854);
                // The route is started only if none is active, so a repeated invoke does not
                // restart a running route.
                if (!viewModel.isRouteActive()) {
                    viewModel.startRoute(start, end);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
