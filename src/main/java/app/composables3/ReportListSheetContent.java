/*
 * Composable body that builds a ReportsListHeader.ReportsListHeaderContent call: it remembers four
 * callbacks keyed on the values they capture and passes them along with category, country and
 * reports. When the flags show nothing changed and the composer may skip, it skips the whole group
 * instead. The four remembered values occupy consecutive slots, so their order must stay the same
 * on every composition.
 */
package app.composables3;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.util.List;

import app.reports.ui.AlertType;
import app.reports.ui.ReportsListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nl.talririx.fmx.models.data.country.Country;

public final class ReportListSheetContent implements Function2 {

    public final AlertType category;
    public final Function0 onDismiss;
    /**
     * CoroutineScope handed, with sheetState and visibleState, to the remembered
     * SheetOrPermissionAction.
     */
    public final kotlinx.coroutines.CoroutineScope state;
    public final MutableState visibleState;
    public final SheetState sheetState;
    public final Country country;
    public final List reports;
    public final ReportsListViewModel sort;


    public ReportListSheetContent(AlertType category, Function0 onDismiss, kotlinx.coroutines.CoroutineScope state, MutableState visibleState, SheetState sheetState, Country country, List reports, ReportsListViewModel sort) {
        this.category = category;
        this.onDismiss = onDismiss;
        this.state = state;
        this.visibleState = visibleState;
        this.sheetState = sheetState;
        this.country = country;
        this.reports = reports;
        this.sort = sort;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int flags = ((Number) p1).intValue();
        // The low two bits of flags equal 2 when no argument changed; with flags 2, (2 & 3) != 2
        // is false and flags & 1 is 0, so shouldExecute decides from the composer's own state
        // whether the body runs.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            // Tracing calls are paired: traceEventStart here and traceEventEnd after the header
            // call, both only while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-777497165, flags, -1, "nl.talririx.menu.presentation.reportslist.components.ReportListContent.<anonymous> (ReportListContent.kt:83)");
            }
            // Each callback is remembered and only recreated when its captured values change
            boolean changed = composer.changed(this.onDismiss);
            Function0 dismiss = this.onDismiss;
            Object value = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The stored value is replaced when onDismiss changed or the slot is still empty, as
            // on first composition; otherwise the earlier instance is reused.
            if (changed || value == companion.getEmpty()) {
                value = dismiss;
                composer.updateRememberedValue(value);
            }
            Function0 dismissAction = (Function0) value;
            // A single | rather than || makes every changed and changedInstance call run, since
            // each also records the new value in the composer; short-circuiting would skip those
            // records.
            boolean scopeChanged = composer.changedInstance(this.state) | composer.changed(this.visibleState);
            kotlinx.coroutines.CoroutineScope coroutineScope = this.state;
            MutableState mutableState = this.visibleState;
            boolean sheetChanged = scopeChanged | composer.changed(this.sheetState);
            SheetState sheetState = this.sheetState;
            Object sheetValue = composer.rememberedValue();
            if (sheetChanged || sheetValue == companion.getEmpty()) {
                // A new action is built only when the scope, visible state or sheet state changed,
                // so recompositions with the same three reuse one instance.
                sheetValue = new SheetOrPermissionAction(coroutineScope, sheetState, 0, mutableState);
                composer.updateRememberedValue(sheetValue);
            }
            Function0 sheetAction = (Function0) sheetValue;
            // Both the tab callback and the country callback are keyed on the same view model;
            // changedInstance compares by identity, so a different but equal object still rebuilds
            // them.
            boolean changedInstance = composer.changedInstance(this.sort);
            ReportsListViewModel reportsListViewModel = this.sort;
            Object tabValue = composer.rememberedValue();
            if (changedInstance || tabValue == companion.getEmpty()) {
                tabValue = new ReportTabCallback(reportsListViewModel);
                composer.updateRememberedValue(tabValue);
            }
            Function1 tabCallback = (Function1) tabValue;
            boolean viewModelChanged = composer.changedInstance(this.sort);
            ReportsListViewModel viewModel = this.sort;
            Object layoutValue = composer.rememberedValue();
            if (viewModelChanged || layoutValue == companion.getEmpty()) {
                // Selecting a country calls viewModel.setCountry with it and returns Unit.
                layoutValue = (Function1<Country, Unit>) selected -> { viewModel.setCountry(selected); return Unit.INSTANCE; };
                composer.updateRememberedValue(layoutValue);
            }
            // The trailing 0 gives the header no changed bits, so it compares these arguments
            // itself.
            ReportsListHeader.ReportsListHeaderContent(this.category, dismissAction, sheetAction, this.country, this.reports, tabCallback, (Function1) layoutValue, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached when shouldExecute returned false: the earlier output of this group is kept
        // without rerunning any remember block.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
