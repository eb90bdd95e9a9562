/*
 * Base for lane-bound CITS portal reports, where a portal is either a VMS sign or a VRI traffic
 * light. Each item records a common id plus its lane index and the highest lane index, taken from
 * the event's lane info or given directly. These three values are appended to the Parcel after the
 * CitsBaseReport fields. getNonActivePortalItem builds a placeholder VMS item for a lane.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;

import androidx.annotation.Nullable;

import app.progress.ParcelUtils;

import landeto.cits.sdk.core.model.response.TrafficLight;
import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent;

import nl.talririx.fmcore.data.model.reports.BaseReportType;
import nl.talririx.fmcore.models.enums.VMSSign;

public abstract class CitsPortalItem extends CitsBaseReport {
    /**
     * Shared id taken from the sign or traffic light info, which stays null when the item is built
     * from an id and lanes only.
     */
    private String mCommonId;
    private int mLaneIndex;
    private int mLaneMaxIndex;

    public enum PortalType {
        VMS,
        VRI
    }

    public CitsPortalItem(VMSBaseEvent vMSBaseEvent) {
        super(vMSBaseEvent);
        this.mLaneIndex = vMSBaseEvent.getLaneInfo().getUniformIndex();
        this.mLaneMaxIndex = vMSBaseEvent.getLaneInfo().getMaxUniformIndex();
        this.mCommonId = vMSBaseEvent.getVms().getCommonID();
    }

    public CitsPortalItem(TrafficLight trafficLight) {
        super(trafficLight);
        this.mCommonId = trafficLight.getTrafficLightInfo().getCommonID();
        this.mLaneIndex = trafficLight.getLaneInfo().getUniformIndex();
        this.mLaneMaxIndex = trafficLight.getLaneInfo().getMaxUniformIndex();
    }

    public CitsPortalItem(String id, int laneIndex, int laneMaxIndex) {
        super(id);
        this.mLaneIndex = laneIndex;
        this.mLaneMaxIndex = laneMaxIndex;
    }

    public CitsPortalItem(String id, Location location, String commonId, int laneIndex, int laneMaxIndex) {
        super(id, location);
        this.mCommonId = commonId;
        this.mLaneIndex = laneIndex;
        this.mLaneMaxIndex = laneMaxIndex;
    }

    public CitsPortalItem(Parcel parcel) {
        super(parcel);
        // Read in the same order writeToParcel writes them: common id, lane index, then lane max
        // index.
        this.mCommonId = ParcelUtils.readNullableString(parcel);
        this.mLaneIndex = ParcelUtils.readNullableInt(parcel);
        this.mLaneMaxIndex = ParcelUtils.readNullableInt(parcel);
    }

    @Nullable
    public static CitsPortalItem getNonActivePortalItem(PortalType portalType, String id, int laneIndex, int laneMaxIndex) {
        if (portalType == PortalType.VMS) {
            return new CitsVMSSign(id, VMSSign.NOT_ACTIVE, 0, laneIndex, laneMaxIndex);
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        String id;
        // Matches any CitsPortalItem with a non-null, equal id, so items of different portal
        // subclasses with the same id are equal. hashCode from CitsBaseReport also hashes only the
        // id, which keeps the two consistent.
        return (obj instanceof CitsPortalItem) && (id = ((CitsPortalItem) obj).getId()) != null && id.equals(getId());
    }

    public String getCommonId() {
        return this.mCommonId;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    public int getLaneIndex() {
        return this.mLaneIndex;
    }

    public int getLaneMaxIndex() {
        return this.mLaneMaxIndex;
    }

    @Override
    public int getReportColor() {
        return 0;
    }

    @Override
    @Nullable
    public BaseReportType getReportType() {
        return null;
    }

    @Override
    @Nullable
    public String getShortDescription(Context context) {
        return null;
    }

    public void setCommonId(String commonId) {
        this.mCommonId = commonId;
    }

    public void setLaneIndex(int laneIndex) {
        this.mLaneIndex = laneIndex;
    }

    public void setLaneMaxIndex(int laneMaxIndex) {
        this.mLaneMaxIndex = laneMaxIndex;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        ParcelUtils.writeNullableString(this.mCommonId, parcel);
        int laneIndex = this.mLaneIndex;
        // The int follows only when writePresenceFlag returns true, and the Parcel constructor
        // reads it back with readNullableInt at this same position.
        if (ParcelUtils.writePresenceFlag(laneIndex, parcel)) {
            parcel.writeInt(laneIndex);
        }
        int laneMaxIndex = this.mLaneMaxIndex;
        if (ParcelUtils.writePresenceFlag(laneMaxIndex, parcel)) {
            parcel.writeInt(laneMaxIndex);
        }
    }
}
