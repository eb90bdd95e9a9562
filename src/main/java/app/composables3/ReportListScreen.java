/*
 * Holds the full argument set of ReportListContentKt.ReportListContent: loading state, reports,
 * the ReportsListViewModel, category, country, filters, and the select and dismiss callbacks. When
 * Compose invokes it with a composer, it reruns that screen content with them.
 */
package app.composables3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.reports.ui.AlertType;
import app.reports.ui.ReportsListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class ReportListScreen implements Function2 {

    public final Modifier modifier;
    public final LazyListState listState;
    /**
     * isLoading is fixed at construction, so a new loading state reaches ReportListContent only
     * through a new instance.
     */
    public final boolean isLoading;

    public final List reports;
    public final ReportsListViewModel sort;

    public final AlertType category;

    public final Country country;

    public final List filters;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ReportListScreen(Modifier modifier, LazyListState listState, boolean isLoading, List reports, ReportsListViewModel sort, AlertType category, Country country, List filters, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.listState = listState;
        this.isLoading = isLoading;
        this.reports = reports;
        this.sort = sort;
        this.category = category;
        this.country = country;
        this.filters = filters;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int flags = this.changedFlags;
        // Arguments follow the field order exactly; the saved flags get bit 0 set so Compose
        // treats the call as forced, for example 2 becomes 3.
        ReportListContentKt.ReportListContent(this.modifier, this.listState, this.isLoading, this.reports, this.sort, this.category, this.country, this.filters, this.onSelect, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
