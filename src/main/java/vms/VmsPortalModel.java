/*
 * Immutable value holding a portal id with its current and previous sign-state lists, with value
 * equality over all three fields and EMPTY as a blank default.
 */
package vms;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class VmsPortalModel {

    /**
     * EMPTY uses an empty id and two empty lists, so it equals any model built the same way.
     */
    public static final VmsPortalModel EMPTY = new VmsPortalModel("", kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());


    public final String portalId;
    public final List<? extends VmsSignState> portal;
    public final List<? extends VmsSignState> previousPortal;

    public VmsPortalModel(String portalId, List<? extends VmsSignState> portal, List<? extends VmsSignState> previousPortal) {
        this.portalId = portalId;
        this.portal = portal;
        this.previousPortal = previousPortal;
    }

    @Override
    public boolean equals(Object object) {
        // Identity returns true at once; otherwise the other object must be a VmsPortalModel with
        // an equal id and equal lists in both positions, compared with List.equals, so order and
        // elements matter.
        if (this != object) {
            if (object instanceof VmsPortalModel) {
                VmsPortalModel other = (VmsPortalModel) object;
                if (this.portalId.equals(other.portalId) && this.portal.equals(other.portal) && this.previousPortal.equals(other.previousPortal)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes with multiplier 31, consistent with equals; all fields must
        // be non-null, or equals and hashCode throw NullPointerException.
        return ((this.portalId.hashCode() * 31) + this.portal.hashCode()) * 31 + this.previousPortal.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VmsPortalModel(portalId=")
                .append(portalId).append(", portal=")
                .append(portal).append(", previousPortal=")
                .append(previousPortal).append(")");
        return sb.toString();
    }

}
