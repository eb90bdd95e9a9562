// Stand-in for the wrong-way-driver SDK's hotspot locator: only the entry type that the hotspot
// quad tree (geofence2.QuadTreeNode.removeZone) takes, the zone owner it removes by.
package hotspot;

public final class HotspotLocator {

    public static final class Entry {
        public final String ownerId;

        public Entry(String ownerId) {
            this.ownerId = ownerId;
        }
    }
}
