/*
 * Chooses by kind among three actions. Kind 0 builds the center-symbol GeoJsonSource of a
 * BaseMapOverlay, kind 1 resolves an AvgSpeedCheck's icon, and any other kind notifies an optional
 * Function1 with true and returns Unit.
 */
package app.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck;

import org.maplibre.android.style.sources.GeoJsonSource;

public final class GeoJsonSourceFactory implements Function0 {

    public final int kind;

    public final Object target;

    public GeoJsonSourceFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Function1 function1;
        switch (this.kind) {
            case 0:
                BaseMapOverlay baseMapOverlay = (BaseMapOverlay) this.target;
                // SymbolLayerFactory kind 0 uses this same ID as its source, so both must change
                // together.
                return new GeoJsonSource((baseMapOverlay.getOverlayId() + "-symbol-center-source"), androidx.media3.exoplayer.source.mediaparser.e_2.a());
            case 1:
                return AvgSpeedCheck.resolveIcon((AvgSpeedCheck) this.target);
            default:
                function1 = (Function1) this.target;
                // A null callback is allowed; the call is then skipped and Unit is still returned.
                if (function1 != null) {
                    function1.invoke(Boolean.TRUE);
                }
                obj = Unit.INSTANCE;
                return obj;
        }
    }
}
