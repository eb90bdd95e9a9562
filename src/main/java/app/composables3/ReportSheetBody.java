/*
 * Stores the category, two no-argument callbacks, country, items and two one-argument callbacks of
 * a ReportsListHeader.ReportsListHeaderContent call and reruns it with them. Unlike the
 * remembering body in ReportListSheetContent, it passes the callbacks exactly as received.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.reports.ui.AlertType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class ReportSheetBody implements Function2 {

    public final AlertType category;
    public final Function0 onDismiss;
    public final Function0 onClick;

    public final Country country;

    public final List items;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final int changedFlags;


    public ReportSheetBody(AlertType category, Function0 onDismiss, Function0 onClick, Country country, List items, Function1 onChange, Function1 onSelect, int changedFlags) {
        this.category = category;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.country = country;
        this.items = items;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // onChange fills the header's sixth parameter and onSelect the seventh, the places where
        // ReportListSheetContent passes its tab callback and country callback; the flags get bit 0
        // set so the rerun is forced.
        ReportsListHeader.ReportsListHeaderContent(this.category, this.onDismiss, this.onClick, this.country, this.items, this.onChange, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
