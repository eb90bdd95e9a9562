/*
 * Region quadtree over latitude/longitude rectangles. A GeoPolygon is stored in a node whose box
 * wholly contains its bounding box, and moves into a quadrant child once a leaf already holds
 * capacity zones. Children are created lazily and indexed 0 south-west, 1 south-east, 2
 * north-east, 3 north-west. findZoneAt and findNearest prune children by box, while collectZones
 * and removeZone visit the whole subtree. Every node has its parent's depth and capacity; the
 * level argument tracks how deep an insert has gone.
 */
package geofence2;

import hotspot.HotspotLocator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class QuadTreeNode {
    public final int capacity;
    public final QuadTreeNode[] children;
    public final double centerLat;
    public final double centerLng;
    public final int depth;
    public final GeoPoint northEast;
    /**
     * Closed five-corner rectangle of this node, so findNearest can measure a point's distance to
     * the node box with the same GeoPolygon code. The distance is 0 for points inside the box.
     */
    public final GeoPolygon representation;
    public final GeoPoint southWest;
    public final LinkedList zones;

    public QuadTreeNode(GeoPoint southWest, GeoPoint northEast, int depth, int capacity) {
        this.zones = new LinkedList();
        this.children = new QuadTreeNode[]{null, null, null, null};
        this.southWest = southWest;
        this.northEast = northEast;
        this.depth = depth;
        this.centerLat = (southWest.latitude + northEast.latitude) / 2.0d;
        this.centerLng = (southWest.longitude + northEast.longitude) / 2.0d;
        this.capacity = capacity;
        GeoPoint southWestCorner = new GeoPoint(southWest.latitude, southWest.longitude);
        GeoPoint southEastCorner = new GeoPoint(southWest.latitude, northEast.longitude);
        GeoPoint northEastCorner = new GeoPoint(northEast.latitude, northEast.longitude);
        GeoPoint northWestCorner = new GeoPoint(northEast.latitude, southWest.longitude);
        GeoPoint closingCorner = new GeoPoint(southWest.latitude, southWest.longitude);
        ArrayList corners = new ArrayList(5);
        corners.add(southWestCorner);
        corners.add(southEastCorner);
        corners.add(northEastCorner);
        corners.add(northWestCorner);
        corners.add(closingCorner);
        this.representation = new GeoPolygon(corners, "nodeRepresentation", "NodeRepresentationCountry");
    }

    /**
     * nearestResult.distance must start at or above any real distance, such as
     * Double.POSITIVE_INFINITY. A new NearestResult holds 0.0, and with it no zone is ever
     * recorded, because an update needs a strictly smaller distance.
     */
    public final NearestResult findNearest(NearestResult nearestResult, GeoPoint geoPoint) {
        for (GeoPolygon geoPolygon : (LinkedList<GeoPolygon>) this.zones) {
            double distanceToBoundary = geoPolygon.distanceToBoundary(geoPoint);
            if (distanceToBoundary < nearestResult.distance) {
                nearestResult.nearest = geoPolygon;
                nearestResult.distance = distanceToBoundary;
            }
        }
        for (QuadTreeNode child : this.children) {
            // A child is skipped when its box is farther away than the best zone so far. A box
            // containing the point gives 0 and is always visited.
            if (child != null && child.representation.distanceToBoundary(geoPoint) <= nearestResult.distance) {
                nearestResult = child.findNearest(nearestResult, geoPoint);
            }
        }
        return nearestResult;
    }

    /**
     * Returns the first zone containing the point, checking this node's own zones before the
     * children in index order. Returns null when the point is outside this box or no zone contains
     * it. Box edges count as inside.
     */
    public final GeoPolygon findZoneAt(GeoPoint geoPoint) {
        double latitude = geoPoint.latitude;
        if (latitude >= this.southWest.latitude && latitude <= this.northEast.latitude) {
            double longitude = geoPoint.longitude;
            if (longitude >= this.southWest.longitude && longitude <= this.northEast.longitude) {
                for (GeoPolygon geoPolygon : (LinkedList<GeoPolygon>) this.zones) {
                    if (geoPolygon.containsPoint(geoPoint)) {
                        return geoPolygon;
                    }
                }
                for (QuadTreeNode child : this.children) {
                    if (child != null) {
                        GeoPolygon found = child.findZoneAt(geoPoint);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Appends this node's zones and then every child's, depth first. target is not cleared
     * beforehand.
     */
    public final void collectZones(LinkedList target) {
        target.addAll(this.zones);
        for (QuadTreeNode child : this.children) {
            if (child != null) {
                child.collectZones(target);
            }
        }
    }

    public final void removeZone(HotspotLocator.Entry entry) {
        Iterator it = this.zones.iterator();
        while (it.hasNext()) {
            GeoPolygon geoPolygon = (GeoPolygon) it.next();
            // Zones whose ownerId is null never match, since equals is called on entry.ownerId.
            if (entry.ownerId.equals(geoPolygon.ownerId)) {
                it.remove();
            }
        }
        QuadTreeNode[] children = this.children;
        for (int i = 0; i < children.length; i++) {
            QuadTreeNode child = children[i];
            if (child != null) {
                // Recursing before the check lets grandchildren be dropped first, so an emptied
                // subtree collapses from the bottom up. A child is cut only when it has no zones
                // and no children left.
                child.removeZone(entry);
                // Drop children that became empty leaves
                if (child.zones.isEmpty()) {
                    QuadTreeNode[] grandChildren = child.children;
                    boolean allEmpty = true;
                    for (QuadTreeNode grandChild : grandChildren) {
                        if (grandChild != null) {
                            allEmpty = false;
                            break;
                        }
                    }
                    if (allEmpty) {
                        children[i] = null;
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the polygon's box is not wholly inside this node's box. Otherwise
     * the polygon is stored somewhere in this subtree and the method returns true.
     */
    public final boolean insert(GeoPolygon geoPolygon, int level) {
        GeoPoint southWest = this.southWest;
        if (geoPolygon.minLat >= southWest.latitude && geoPolygon.maxLat <= this.northEast.latitude
                && geoPolygon.minLng >= southWest.longitude && geoPolygon.maxLng <= this.northEast.longitude) {
            LinkedList zones = this.zones;
            // At the depth limit, the node takes every polygon regardless of capacity.
            if (level >= this.depth) {
                zones.add(geoPolygon);
                return true;
            }
            QuadTreeNode[] children = this.children;
            int length = children.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    // Leaf node: keep the zone here while there is room, else push existing zones down
                    if (zones.size() < this.capacity) {
                        zones.add(geoPolygon);
                        return true;
                    }
                    // Example with capacity 12: a 13th polygon finds 12 zones here, so each of the
                    // 12 is offered to the quadrants. Zones that straddle a center line stay, and
                    // the new polygon then goes through the same quadrant attempt below.
                    Iterator it = zones.iterator();
                    while (it.hasNext()) {
                        if (insertIntoChild((GeoPolygon) it.next(), level)) {
                            it.remove();
                        }
                    }
                    break;
                }
                // An existing child means the node is already split, so the new polygon goes
                // straight to the quadrants.
                if (children[index] != null) {
                    break;
                }
                index++;
            }
            if (insertIntoChild(geoPolygon, level)) {
                return true;
            }
            // A polygon that fits no quadrant, such as one whose box crosses a center line, stays
            // at this node.
            zones.add(geoPolygon);
            return true;
        }
        return false;
    }

    /**
     * Offers the polygon to quadrants 0 to 3 in turn, one level deeper, and returns whether one
     * accepted it. Box edges are inclusive, so a polygon lying on a center line goes to the first
     * quadrant that fits.
     */
    public final boolean insertIntoChild(GeoPolygon geoPolygon, int level) {
        int index = 0;
        while (true) {
            QuadTreeNode[] children = this.children;
            if (index >= children.length) {
                return false;
            }
            QuadTreeNode child = children[index];
            if (child == null) {
                GeoPoint southWest = this.southWest;
                double centerLng = this.centerLng;
                double minLat = southWest.latitude;
                double minLng = southWest.longitude;
                int capacity = this.capacity;
                int depth = this.depth;
                GeoPoint northEast = this.northEast;
                if (index == 0) {
                    children[index] = new QuadTreeNode(new GeoPoint(minLat, minLng), new GeoPoint(this.centerLat, centerLng), depth, capacity);
                } else if (index == 1) {
                    children[index] = new QuadTreeNode(new GeoPoint(minLat, centerLng), new GeoPoint(this.centerLat, northEast.longitude), depth, capacity);
                } else if (index == 2) {
                    children[index] = new QuadTreeNode(new GeoPoint(this.centerLat, centerLng), new GeoPoint(northEast.latitude, northEast.longitude), depth, capacity);
                } else if (index == 3) {
                    children[index] = new QuadTreeNode(new GeoPoint(this.centerLat, minLng), new GeoPoint(northEast.latitude, centerLng), depth, capacity);
                }
                if (children[index].insert(geoPolygon, level + 1)) {
                    return true;
                }
                // A freshly made child that rejected the polygon is discarded again, so no empty
                // children are kept.
                children[index] = null;
            } else if (child.insert(geoPolygon, level + 1)) {
                return true;
            }
            index++;
        }
    }
}
