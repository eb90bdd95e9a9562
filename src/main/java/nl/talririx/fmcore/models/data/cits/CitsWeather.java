/*
 * Weather warning report for fog or ice on the road, with the type derived from the class of the
 * CITS event. It reuses CitsBaseReport's id and version handling, adds the weather type to the
 * Parcel as its ordinal, and supplies fixed snow icons plus localized title and subtitle strings.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import landeto.cits.sdk.core.model.response.Fog;
import landeto.cits.sdk.core.model.response.IceOnTheRoad;
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent;

import nl.talririx.fmcore.data.model.reports.BaseReportType;

import rge.tech.usuarios.R;

public class CitsWeather extends CitsBaseReport {
    /**
     * Goes through the public (Parcel, int) constructor, which delegates to the private Parcel
     * constructor.
     */
    public static final Creator<CitsWeather> CREATOR = new Creator<CitsWeather>() {
        @Override
        public CitsWeather createFromParcel(Parcel parcel) {
            return new CitsWeather(parcel, 0);
        }

        @Override
        public CitsWeather[] newArray(int size) {
            return new CitsWeather[size];
        }
    };
    /**
     * Null when the event is neither Fog nor IceOnTheRoad, or when -1 was read from a Parcel.
     */
    private CitsWeatherType mWeatherType;

    public enum CitsWeatherType {
        FOG,
        ICE_ON_THE_ROAD
    }

    public CitsWeather(BaseEvent baseEvent) {
        super(baseEvent);
        if (baseEvent instanceof Fog) {
            this.mWeatherType = CitsWeatherType.FOG;
        } else if (baseEvent instanceof IceOnTheRoad) {
            this.mWeatherType = CitsWeatherType.ICE_ON_THE_ROAD;
        }
    }

    private CitsWeather(Parcel parcel) {
        super(parcel);
        int weatherType = parcel.readInt();
        // A value of -1 marks a null type, and any other value indexes values(), so reordering the
        // enum changes how stored data is read back.
        this.mWeatherType = weatherType < 0 ? null : CitsWeatherType.values()[weatherType];
    }

    @Override
    public boolean equals(Object obj) {
        // Only another CitsWeather with an equal id matches, which is narrower than the check in
        // CitsBaseReport.
        return (obj == null || !(obj instanceof CitsWeather) || !((CitsWeather) obj).getId().equals(getId())) ? false : true;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_snow;
    }

    @Override
    public BaseReportType getReportType() {
        return BaseReportType.CITS_WEATHER;
    }

    @Override
    public String getShortDescription(Context context) {
        // Both weather types share the same subtitle text.
        return getSubtitle(context);
    }

    public String getSubtitle(Context context) {
        return context.getString(R.string.cits_watch_speed);
    }

    public String getTitle(Context context) {
        // Ordinal 1 is ICE_ON_THE_ROAD, and every other type gets the fog title.
        return this.mWeatherType.ordinal() != 1 ? context.getString(R.string.cits_fog) : context.getString(R.string.cits_ice_on_the_road);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the base fields, mirroring the read order in the Parcel constructor.
        parcel.writeInt(this.mWeatherType == null ? -1 : this.mWeatherType.ordinal());
    }

    public CitsWeather(Parcel parcel, int unused) {
        this(parcel);
    }

    public Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_snow);
    }
}
