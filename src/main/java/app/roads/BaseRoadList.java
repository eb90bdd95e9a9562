/*
 * A road list whose contains and remove match elements by their road code through equals. A
 * different road object with an equal code counts as present, and remove deletes the first stored
 * entry that has that code.
 */
package app.roads;

import java.util.ArrayList;
import java.util.Iterator;

import nl.talririx.fmcore.service.roadinfo.model.BaseRoad;

public final class BaseRoadList<T extends BaseRoad> extends ArrayList<T> {
    // Roads are matched by their road code, not by identity.
    @Override
    public final boolean contains(Object obj) {
        if (obj != null && (obj instanceof BaseRoad)) {
            ArrayList arrayList = new ArrayList();
            Iterator<T> it = iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().roadCode);
            }
            if (arrayList.contains(((BaseRoad) obj).roadCode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj != null && (obj instanceof BaseRoad)) {
            Iterator<T> it = iterator();
            while (it.hasNext()) {
                T next = it.next();
                if (next.roadCode.equals(((BaseRoad) obj).roadCode)) {
                    // Removes the stored element rather than the argument, so the match by code
                    // takes effect.
                    return super.remove(next);
                }
            }
        }
        // Reached for null, non-road arguments and roads with no matching code; ArrayList.remove
        // then compares with equals.
        return super.remove(obj);
    }
}
