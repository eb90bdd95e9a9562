/*
 * Kind 0 builds a GeoJsonSource whose ID comes from an AlertedReportsController's sourceIdValue.
 * Any other kind starts an obstacle incident test on a TestMeisterViewModel and returns Unit.
 */
package app.alerts;

import app.reports.actions.TestMeisterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.reports.IncidentType;

import org.maplibre.android.style.sources.GeoJsonSource;

public final class ObstacleSourceFactory implements Function0 {

    public final int kind;

    public final Object target;

    public ObstacleSourceFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AlertedReportsController alertedReportsController = (AlertedReportsController) target;
                // For sourceIdValue "alerts" the ID is "alerts-wdw-line-source". Any layer that
                // reads this source must use the same string.
                return new GeoJsonSource((alertedReportsController.sourceIdValue + "-wdw-line-source"), androidx.media3.exoplayer.source.mediaparser.e_2.a());
            default:
                // 1019 marks which arguments take their default values
                TestMeisterViewModel.runIncidentTest((TestMeisterViewModel) target, null, null, IncidentType.OBSTACLE, null, null, null, null, 1019);
                obj = Unit.INSTANCE;
                return obj;
        }
    }
}
