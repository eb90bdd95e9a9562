/*
 * Recompose entry that calls RoadList again with the country, selected roads and full road list
 * captured from the original call. The changed argument is only null-checked by the getClass call.
 * The stored flags get bit 0 set before updateChangedFlags, so RoadList reruns instead of
 * skipping.
 */
package reportslist.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.fmx.models.data.country.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterChipsContent implements Function2 {
    public final Country country;
    public final ArrayList selectedRoads;
    public final List roads;
    public final int changedFlags;

    public FilterChipsContent(Country country, ArrayList selectedRoads, List roads, int changedFlags) {
        this.country = country;
        this.selectedRoads = selectedRoads;
        this.roads = roads;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        RoadListKt.RoadList(this.country, this.selectedRoads, this.roads, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
