/*
 * Replays ReportEmptyState.reportEmptyState with a stored country, AlertType and item list when
 * Compose invokes it with a composer.
 */
package app.composables3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.reports.ui.AlertType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class ReportTypeContent implements Function2 {

    public final Country country;

    public final AlertType category;
    public final List items;
    public final int changedFlags;

    public ReportTypeContent(Country country, AlertType category, List items, int changedFlags) {
        this.country = country;
        this.category = category;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Argument order is country, category, items, the same as the constructor; the flags get
        // bit 0 set to force the call.
        ReportEmptyState.reportEmptyState(this.country, this.category, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
