/*
 * Builds, by kind, either the border GeoJsonSource of a BaseReportMapOverlay (kind 0) or, for any
 * other kind, a new ElbeNia on the OLAV_MOL sound pack from an ElbeNiaPlayer's context. target
 * must match the chosen kind or the cast fails.
 */
package app.alerts;

import kotlin.jvm.functions.Function0;

import nl.talririx.models.data.elbenia.ElbeNia;
import nl.talririx.models.enums.SoundPacks;

import org.maplibre.android.style.sources.GeoJsonSource;

import sound.prefs.ElbeNiaPlayer;

public final class BorderSourceFactory implements Function0 {

    public final int kind;

    public final Object target;

    public BorderSourceFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseReportMapOverlay baseReportMapOverlay = (BaseReportMapOverlay) this.target;
                // The source ID ends in "-line-source-border" to match the layer that
                // BorderLineLayerFactory kind 0 reads from.
                return new GeoJsonSource((baseReportMapOverlay.getOverlayId() + "-line-source-border"), androidx.media3.exoplayer.source.mediaparser.e_2.a());
            default:
                ElbeNiaPlayer elbeNiaPlayer = (ElbeNiaPlayer) this.target;
                return new ElbeNia(elbeNiaPlayer.context, SoundPacks.OLAV_MOL);
        }
    }
}
