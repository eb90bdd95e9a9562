/*
 * Replays ReportItemKt.ReportItem for one BaseReport with its modifier, BackgroundStyle, title,
 * subtitle and click callback whenever Compose invokes it with a composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportRowContent implements Function2 {

    public final Modifier modifier;
    /**
     * Holds the BackgroundStyle passed as the constructor's second argument, and is handed to
     * ReportItem in that same position.
     */
    public final BackgroundStyle state;

    public final BaseReport report;

    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;

    public ReportRowContent(Modifier modifier, BackgroundStyle backgroundStyle, BaseReport report, String title, String subtitle, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.state = backgroundStyle;
        this.report = report;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Bit 0 is OR-ed into the saved flags, marking the call as forced, before
        // updateChangedFlags converts them.
        ReportItemKt.ReportItem(this.modifier, this.state, this.report, this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
