/*
 * Adds a road to a shared list or removes it, depending on the remove flag fixed at construction.
 * Adding does not check for an existing entry, and removing drops only the first equal element, so
 * a road listed twice stays once after one removal.
 */
package reportslist.filter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.models.data.report.Road;

public final class ToggleRoadAction implements Function0 {
    public final boolean remove;
    public final List<Road> roads;
    public final Road road;

    public ToggleRoadAction(boolean remove, List<Road> roads, Road road) {
        this.remove = remove;
        this.roads = roads;
        this.road = road;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean remove = this.remove;
        List<Road> roads = this.roads;
        Road road = this.road;
        if (!remove) {
            roads.add(road);
        } else {
            roads.remove(road);
        }
        return Unit.INSTANCE;
    }
}
