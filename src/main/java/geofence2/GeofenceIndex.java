/*
 * Front end for zone lookup. loadZones fills one QuadTreeNode spanning latitudes 17 to 76.5 and
 * longitudes -159 to 37. findZone answers point queries, reusing the last hit while the point
 * stays inside it.
 */
package geofence2;

import java.util.LinkedList;

public final class GeofenceIndex {
    public NearestResult lookupResult;
    public GeoPolygon lastZone = null;
    public GeoPolygon cachedZone;
    public final QuadTreeNode root = new QuadTreeNode(new GeoPoint(17.0d, -159.0d), new GeoPoint(76.5d, 37.0d), 11, 12);

    public final void loadZones(LinkedList zones) {
        for (GeoPolygon zone : (LinkedList<GeoPolygon>) zones) {
            // The result of insert is not checked, so a zone not wholly inside the root box is
            // left out of the index.
            this.root.insert(zone, 0);
        }
        if (!zones.isEmpty()) {
            this.lastZone = (GeoPolygon) zones.get(0);
        }
    }

    public final GeoPolygon findZone(GeoPoint geoPoint) {
        GeoPolygon geoPolygon = this.cachedZone;
        if (geoPolygon != null && geoPolygon.containsPoint(geoPoint)) {
            return this.cachedZone;
        }
        GeoPolygon foundZone = this.root.findZoneAt(geoPoint);
        // A miss stores null, so the next call searches the tree again.
        this.cachedZone = foundZone;
        return foundZone;
    }
}
