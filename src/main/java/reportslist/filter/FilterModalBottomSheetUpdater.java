/*
 * Recompose entry that calls FilterModalBottomSheet again with the exact arguments of its earlier
 * call, captured in the fields. A restart of that scope therefore renders the sheet with the same
 * modifier, selection callback, view model, sheet state, road list and country.
 */
package reportslist.filter;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.reports.ui.ReportsListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.models.data.country.Country;

public final class FilterModalBottomSheetUpdater implements Function2 {
    public final Modifier modifier;
    public final Function1 onItemSelected;
    public final ReportsListViewModel callbacks;
    public final SheetState sheetState;
    public final List roads;
    public final Country country;
    public final int changedFlags;

    public FilterModalBottomSheetUpdater(Modifier modifier, Function1 onItemSelected, ReportsListViewModel reportsListViewModel, SheetState sheetState, List roads, Country country, int changedFlags) {
        this.modifier = modifier;
        this.onItemSelected = onItemSelected;
        this.callbacks = reportsListViewModel;
        this.sheetState = sheetState;
        this.roads = roads;
        this.country = country;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // Bit 0 forces the sheet to run rather than skip; for example, stored flags 6 become 6 | 1
        // = 7 before updateChangedFlags.
        FilterModalBottomSheetKt.FilterModalBottomSheet(this.modifier, this.onItemSelected, this.callbacks, this.sheetState, this.roads, this.country, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
