/*
 * Base for report types built from CITS events. It fills the id, location and version from a
 * BaseEvent, or takes the id and location directly, and appends the version to the Parcel data
 * written by BaseReport. Identity is the id alone, so equals and hashCode agree on it, and the
 * icon and colour getters return 0 for subclasses to override.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.content.ContextWrapper;
import android.location.Location;
import android.os.Parcel;

import androidx.annotation.Nullable;

import app.analytics.ServiceLocatorKt;
import app.progress.ParcelUtils;

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import pairing.GeoJsonLocationKt;

public abstract class CitsBaseReport extends BaseReport {
    /**
     * Event version, which stays -1 when the report was not built from an event.
     */
    private int mVersion;

    public CitsBaseReport(BaseEvent baseEvent) {
        this.mVersion = -1;
        setId(baseEvent.getInfo().getEventID());
        setLocation(GeoJsonLocationKt.toLocation(baseEvent.getGeoJSON()));
        this.mVersion = baseEvent.getInfo().getVersion();
    }

    public CitsBaseReport(String id) {
        this.mVersion = -1;
        setId(id);
    }

    public CitsBaseReport(String id, Location location) {
        this(id);
        setLocation(location);
    }

    public CitsBaseReport(Parcel parcel) {
        super(parcel);
        this.mVersion = -1;
        // Read after BaseReport's own fields, matching the position writeToParcel uses, and this
        // replaces the -1 set just above.
        this.mVersion = ParcelUtils.readNullableInt(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Any other CitsBaseReport with an equal id matches, because the concrete subclass is not
        // compared here.
        return (obj == null || !(obj instanceof CitsBaseReport) || !((CitsBaseReport) obj).getId().equals(getId())) ? false : true;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public int getIconSymbol() {
        return 0;
    }

    @Override
    public int getNotificationIcon() {
        return getIcon();
    }

    @Override
    public int getPinIcon() {
        return 0;
    }

    @Override
    public int getReportColor() {
        return 0;
    }

    @Override
    @Nullable
    public String getShareableMessage(Context context) {
        return null;
    }

    public int getVersion() {
        return this.mVersion;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public int reportTitleRes() {
        if (getReportType() != null) {
            return getReportType().getResource();
        }
        // Gives -1 when no report type is set, for example for subclasses whose getReportType
        // returns null.
        return -1;
    }

    @Override
    public String reportTitleText(Context context) {
        // Type strings are resolved against the localized context from the feature flags rather
        // than the caller's context, and the result is an empty string when no type is set.
        ContextWrapper wrapper = ServiceLocatorKt.getFeatureFlags().createLocalizedContext(context);
        if (getReportType() != null) {
            return getReportType().getTypeString(wrapper);
        }
        return "";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        ParcelUtils.writeNullableInt(parcel, this.mVersion);
    }
}
