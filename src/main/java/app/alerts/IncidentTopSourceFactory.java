/*
 * Returns, by kind, either the top-symbol GeoJsonSource of a BaseMapOverlay (kind 0) or, for any
 * other kind, the symbol icon resource of an Incident.
 */
package app.alerts;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.reports.Incident;

import org.maplibre.android.style.sources.GeoJsonSource;

public final class IncidentTopSourceFactory implements Function0 {

    public final int kind;

    public final Object target;

    public IncidentTopSourceFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseMapOverlay baseMapOverlay = (BaseMapOverlay) this.target;
                // This must stay the same ID that IncidentTopLayerFactory kind 0 reads from.
                return new GeoJsonSource((baseMapOverlay.getOverlayId() + "-symbol-top-source"), androidx.media3.exoplayer.source.mediaparser.e_2.a());
            default:
                return Incident.getIconSymbolResource((Incident) this.target);
        }
    }
}
