/*
 * Serves three kinds. Kind 0 builds the main line GeoJsonSource of a BaseReportMapOverlay, kind 1
 * returns an ElbeNiaPlayer's brabo pack, and any other kind runs a refresh on an
 * AutoStartViewModel and returns Unit.
 */
package app.alerts;

import autostart.AutoStartViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.models.data.elbenia.ElbeNia;
import nl.talririx.models.enums.SoundPacks;

import org.maplibre.android.style.sources.GeoJsonSource;

import sound.prefs.ElbeNiaPlayer;

public final class LineSourceFactory implements Function0 {

    public final int kind;

    public final Object target;

    public LineSourceFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                BaseReportMapOverlay baseReportMapOverlay = (BaseReportMapOverlay) obj;
                // Tolerance 0.1 keeps line simplification light. Tiles are cut only up to zoom 9
                // and shown overzoomed above that, and a buffer of 1 keeps only a thin margin
                // around each tile.
                return new GeoJsonSource((baseReportMapOverlay.getOverlayId() + "-line-source"), new org.maplibre.android.style.sources.GeoJsonOptions().withTolerance(0.1f).withMaxZoom(9).withBuffer(1));
            case 1:
                ElbeNiaPlayer elbeNiaPlayer = (ElbeNiaPlayer) obj;
                return elbeNiaPlayer.getBraboPack();
            default:
                // A new ViewModelRefreshFunction is created on each call and invoked at once.
                new autostart.ViewModelRefreshFunction((AutoStartViewModel) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
