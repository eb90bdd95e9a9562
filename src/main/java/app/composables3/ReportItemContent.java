/*
 * Keeps every argument of a ReportProgressItemKt.ReportProgressItem call, from the report and its
 * texts to the display switches and click callback, and replays that call when Compose invokes it
 * with a composer. The callee takes three flag words, and each is handled differently on the way
 * through.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmcore.data.model.reports.BaseReport;

public final class ReportItemContent implements Function2 {

    public final Modifier modifier;

    public final BaseReport report;

    public final String title;
    public final int index;
    /**
     * latitude, speed and count are boxed, so they can hold null, and are handed to the callee
     * unchanged.
     */
    public final Float latitude;

    public final String road;
    public final Float speed;
    public final Integer count;
    public final Color color;

    public final String subtitle;
    public final boolean isHighlighted;
    public final boolean isExpanded;
    public final boolean isEnabled;
    public final Function1 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public ReportItemContent(Modifier modifier, BaseReport report, String title, int index, Float latitude, String road, Float speed, Integer count, Color color, String subtitle, boolean isHighlighted, boolean isExpanded, boolean isEnabled, Function1 onClick, int changedFlags, int changedFlags2, int changedFlags3) {
        this.modifier = modifier;
        this.report = report;
        this.title = title;
        this.index = index;
        this.latitude = latitude;
        this.road = road;
        this.speed = speed;
        this.count = count;
        this.color = color;
        this.subtitle = subtitle;
        this.isHighlighted = isHighlighted;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int flags = this.changedFlags;
        int flags2 = this.changedFlags2;
        int flags3 = this.changedFlags3;
        // Only the first flag word gets bit 0 OR-ed in, since the force marker lives in the first
        // word; the second goes through updateChangedFlags without it, and the third is passed
        // exactly as stored. Example: stored 4, 8 and 0 give updateChangedFlags(5),
        // updateChangedFlags(8) and 0.
        ReportProgressItemKt.ReportProgressItem(this.modifier, this.report, this.title, this.index, this.latitude, this.road, this.speed, this.count, this.color, this.subtitle, this.isHighlighted, this.isExpanded, this.isEnabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), RecomposeScopeImplKt.updateChangedFlags(flags2), flags3);
        return Unit.INSTANCE;
    }
}
