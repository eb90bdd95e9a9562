/*
 * Stores a modifier, a BaseReport, four booleans and a click callback so
 * SettingsHeaderItemKt.ReportHeaderItem can be composed again with the same inputs. invoke passes
 * them in the stored order with the composer it receives.
 */
package settings.warnings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportItemRecomposer implements Function2 {
    public final Modifier modifier;
    public final BaseReport report;
    public final boolean showTitle;
    public final boolean showDate;
    public final boolean showDistance;
    public final boolean showIcon;
    public final Function0 onClick;
    public final int flags;

    public ReportItemRecomposer(Modifier modifier, BaseReport report, boolean showTitle, boolean showDate, boolean showDistance, boolean showIcon, Function0 onClick, int flags) {
        this.modifier = modifier;
        this.report = report;
        this.showTitle = showTitle;
        this.showDate = showDate;
        this.showDistance = showDistance;
        this.showIcon = showIcon;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The second argument of invoke is not used. The flags saved from the original call get
        // bit 0 set, so a stored 4 enters updateChangedFlags as 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier m = modifier;
        BaseReport r = report;
        boolean st = showTitle;
        boolean sd = showDate;
        boolean sdist = showDistance;
        boolean sicon = showIcon;
        Function0 o = onClick;
        SettingsHeaderItemKt.ReportHeaderItem(m, r, st, sd, sdist, sicon, o, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
