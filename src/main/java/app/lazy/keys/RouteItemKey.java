/*
 * List item key for a route. The route's hash code serves as the id, and the content hash also
 * takes in the route's duration, its distance and the scale, so the item keeps its id while its
 * content hash changes with them.
 */
package app.lazy.keys;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.coroutines.NumericUtils;
import ui.list.ListItem;

import nl.talririx.fmcore.data.routes.BaseRoute;

import data.routes.fm.TalririxRoute;

@StabilityInferred(parameters = 0)
public final class RouteItemKey implements ListItem {
    public final TalririxRoute route;
    public final float scale;
    public final int itemId;
    public final int contentHash;

    public RouteItemKey(TalririxRoute route, float scale) {
        this.route = route;
        this.scale = scale;
        // The id depends only on route.hashCode, so two keys for the same route keep the same id
        // even when their scales differ.
        itemId = route.hashCode();
        int hashCode = route.hashCode();
        BaseRoute baseRoute = route.getRoute();
        int hash = NumericUtils.mixHashValue(NumericUtils.mixHashValue(hashCode, baseRoute.getDurationInSeconds()), baseRoute.getDistanceInMeters()) * 31;
        // The result is mix(mix(routeHash, duration), distance) * 31 + Float.hashCode(scale).
        // Because duration and distance are read once here, later changes inside the route object
        // do not reach the stored hash.
        contentHash = Float.hashCode(scale) + hash;
    }

    @Override
    public final int getContentHash() {
        return contentHash;
    }

    @Override
    public final int getItemId() {
        return itemId;
    }

    @Override
    public final int getItemViewType() {
        return 115;
    }
}
