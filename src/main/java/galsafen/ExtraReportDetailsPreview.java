/*
 * Composes a sample extra-details panel for a traffic-jam report so it can be previewed. It builds
 * a road with themed sign colors, a progress of 0.8 and TrafficJam times of 15 and 5, packs them
 * into a Report for the Netherlands, and renders that through extraReportDetails. When the runtime
 * reports no change, it keeps the earlier output instead.
 */
package galsafen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import nl.talririx.fmcore.data.model.reports.TrafficJam;
import nl.talririx.fmx.models.data.country.Country;
import nl.talririx.fmx.models.data.report.Report;
import nl.talririx.fmx.models.data.report.ReportProgress;
import nl.talririx.fmx.models.data.report.Road;
import nl.talririx.fmx.models.data.report.RoadSignColors;
import nl.talririx.fmx.models.data.report.RoadType;
import rge.tech.usuarios.R;
import theme3.FMXTheme;

public final class ExtraReportDetailsPreview implements Function2 {
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // A value of 2 in the low two bits of the changed mask makes the first argument false,
        // which lets the composer skip. The else branch then jumps to the group end and leaves the
        // previous output in place.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end are each guarded by isTraceInProgress, so they run as a
                // matched pair only while tracing is on.
                ComposerKt.traceEventStart(-42547782, intValue, -1, "nl.talririx.fmx.composables.galsaFen.ComposableSingletons$ExtraReportDetailsViewsKt.lambda$-42547782.<anonymous> (ExtraReportDetailsViews.kt:486)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The sign background and sign text colors are read through the composer, so the
            // sample road follows the active theme.
            Road road = new Road("N271", new RoadType.NRoad(new RoadSignColors(4, androidx.media3.exoplayer.source.m.a(composer, 0), ((Color) FMXTheme.getColors(composer, 0).getReportColors().roadSignText.getValue()).unbox_impl(), 0L)), "", "");
            Country.Netherlands netherlands = Country.Netherlands.INSTANCE;
            ReportProgress reportProgress = new ReportProgress(0.8f, FMXTheme.getColors(composer, 0).getReportColors().getProgressColor());
            TrafficJam trafficJam = new TrafficJam();
            // An actual time of 15 above the optimal 5 gives the preview a jam that runs slower
            // than optimal.
            trafficJam.setActualTime(15);
            trafficJam.setOptimalTime(5);
            Report report = new Report("", R.drawable.ic_traffic_jam, "File", 2, road, netherlands, "4,2 km tussen Arnhem en Nijmegen", "Defect Voertuig", false, reportProgress, 0.0f, 0, null, trafficJam);
            // The modifier and the filled Report are handed to extraReportDetails, which picks
            // what to draw for this report.
            ExtraReportDetailsViewsKt.extraReportDetails(companion, report, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
