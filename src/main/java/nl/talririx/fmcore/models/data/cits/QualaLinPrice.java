/*
 * Holds one parking price entry and turns it into a single display line. An entry has a price
 * string, a weekday, an optional duration and duration range, optional start and stop times, and a
 * maximum day charge. toString(Context) combines the parts returned by the private formatters,
 * each of which returns null when its data is missing, and then appends the euro price. The class
 * is Parcelable, and the write order in writeToParcel must match the read order in the Parcel
 * constructor.
 */
package nl.talririx.fmcore.models.data.cits;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.progress.ParcelUtils;

import rge.tech.usuarios.R;

import android.text.TextUtils;

public class QualaLinPrice implements Parcelable {
    public static final Creator<QualaLinPrice> CREATOR = new Creator<QualaLinPrice>() {
        @Override
        public QualaLinPrice createFromParcel(Parcel parcel) {
            return new QualaLinPrice(parcel);
        }

        @Override
        public QualaLinPrice[] newArray(int size) {
            return new QualaLinPrice[size];
        }
    };
    /**
     * Length of one billing unit in minutes, or null when the entry has no duration.
     */
    private Long mDuration;
    private Long mDurationFrom;
    private Long mDurationUntil;
    private final String mPrice;
    private String mTimeStart;
    private String mTimeStop;
    private final String mWeekDay;
    private float maximumDaysCharge;

    /**
     * Only the price and weekday are fixed here, and the other fields start as null or 0 until
     * setters fill them.
     */
    public QualaLinPrice(String price, String weekDay) {
        this.mPrice = price;
        this.mWeekDay = weekDay;
    }

    public QualaLinPrice(Parcel parcel) {
        this.mPrice = ParcelUtils.readNullableString(parcel);
        this.mWeekDay = ParcelUtils.readNullableString(parcel);
        this.mDuration = ParcelUtils.readNullableLong(parcel);
        this.mDurationFrom = ParcelUtils.readNullableLong(parcel);
        this.mDurationUntil = ParcelUtils.readNullableLong(parcel);
        this.mTimeStart = ParcelUtils.readNullableString(parcel);
        this.mTimeStop = ParcelUtils.readNullableString(parcel);
        this.maximumDaysCharge = ParcelUtils.readNullableFloat(parcel);
    }

    /**
     * Under 60 minutes gives a per-minute string. Any value from 1440 to 1499 gives "per dag",
     * because integer division by 60 yields 24 for all of them. Exactly 60 gives "per uur".
     * Anything else becomes whole hours, so 150 minutes becomes 2 in the per-hour string.
     */
    @Nullable
    private String getFormattedDuration(Context context) {
        Long duration = this.mDuration;
        if (duration == null) {
            return null;
        }
        if (duration.longValue() < 60) {
            return context.getString(R.string.parking_per_min, "" + this.mDuration);
        } else if (this.mDuration.longValue() / 60 == 24) {
            return "per dag";
        } else {
            if (this.mDuration.longValue() == 60) {
                return "per uur";
            }
            return context.getString(R.string.parking_per_hour, "" + (this.mDuration.longValue() / 60));
        }
    }

    /**
     * Returns null without a lower bound. With an upper bound, both bounds appear. A lower bound
     * of 0 without an upper bound adds nothing, so that case also returns null.
     */
    @Nullable
    private String getFormattedDurationFromAndUntil(Context context) {
        if (this.mDurationFrom == null) {
            return null;
        }
        if (this.mDurationUntil != null) {
            return context.getString(R.string.parking_min, "" + this.mDurationFrom, "" + this.mDurationUntil);
        } else if (this.mDurationFrom.longValue() == 0) {
            return null;
        } else {
            return context.getString(R.string.parking_from_min, "" + this.mDurationFrom);
        }
    }

    /**
     * Parses the price and prints it with two decimals in US locale, dropping ".00": "5" gives "5"
     * and "2.5" gives "2.50". Any exception, including one from a null or non-numeric price,
     * returns the raw string instead.
     */
    private String getFormattedPrice() {
        try {
            Locale locale = Locale.US;
            String format = String.format(locale, "%.2f", Float.valueOf(Float.parseFloat(this.mPrice)));
            return format.contains(".00") ? format.substring(0, format.length() - 3) : String.format(locale, "%.2f", Float.valueOf(Float.parseFloat(this.mPrice)));
        } catch (Exception unused) {
            return this.mPrice;
        }
    }

    /**
     * Produces text only when both times are non-empty, for example "08:00 - 18:00".
     */
    @Nullable
    private String getFormattedTime() {
        if (!TextUtils.isEmpty(this.mTimeStart) && !TextUtils.isEmpty(this.mTimeStop)) {
            return String.format(Locale.US, "%s - %s", this.mTimeStart, this.mTimeStop);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getDuration() {
        return this.mDuration;
    }

    public Long getDurationFrom() {
        return this.mDurationFrom;
    }

    public Long getDurationUntil() {
        return this.mDurationUntil;
    }

    public float getMaximumDaysCharge() {
        return this.maximumDaysCharge;
    }

    public String getPrice() {
        return this.mPrice;
    }

    public String getTimeStart() {
        return this.mTimeStart;
    }

    public String getTimeStop() {
        return this.mTimeStop;
    }

    public String getWeekDay() {
        return this.mWeekDay;
    }

    public void setDuration(Long duration) {
        this.mDuration = duration;
    }

    public void setDurationFrom(Long durationFrom) {
        this.mDurationFrom = durationFrom;
    }

    public void setDurationUntil(Long durationUntil) {
        this.mDurationUntil = durationUntil;
    }

    public void setMaximumDaysCharge(float maximumDaysCharge) {
        this.maximumDaysCharge = maximumDaysCharge;
    }

    public void setTimeStart(String timeStart) {
        this.mTimeStart = timeStart;
    }

    public void setTimeStop(String timeStop) {
        this.mTimeStop = timeStop;
    }

    /**
     * Tries combinations from most to least complete: time, then range, then duration, separated
     * by spaces, with the euro price last. For example, times 08:00 and 18:00, a duration of 60
     * and a price of "2" give "08:00 - 18:00 per uur €2".
     */
    public String toString(Context context) {
        String formattedPrice = getFormattedPrice();
        String formattedDurationFromAndUntil = getFormattedDurationFromAndUntil(context);
        String formattedDuration = getFormattedDuration(context);
        String formattedTime = getFormattedTime();
        if (!TextUtils.isEmpty(formattedTime) && !TextUtils.isEmpty(formattedDurationFromAndUntil) && !TextUtils.isEmpty(formattedDuration)) {
            return new StringBuilder().append(formattedTime).append(" ").append(formattedDurationFromAndUntil).append(" ").append(formattedDuration).append(" €").append(formattedPrice).toString().trim();
        }
        if (!TextUtils.isEmpty(formattedTime) && !TextUtils.isEmpty(formattedDuration)) {
            return (formattedTime + " " + formattedDuration + " €" + formattedPrice).trim();
        } else if (!TextUtils.isEmpty(formattedTime) && !TextUtils.isEmpty(formattedDurationFromAndUntil)) {
            return (formattedTime + " " + formattedDurationFromAndUntil + " €" + formattedPrice).trim();
        } else if (!TextUtils.isEmpty(formattedTime)) {
            return (formattedTime + " €" + formattedPrice).trim();
        } else if (!TextUtils.isEmpty(formattedDurationFromAndUntil) && !TextUtils.isEmpty(formattedDuration)) {
            return (formattedDurationFromAndUntil + " " + formattedDuration + " €" + formattedPrice).trim();
        } else if (!TextUtils.isEmpty(formattedDurationFromAndUntil)) {
            return (formattedDurationFromAndUntil + " €" + formattedPrice).trim();
        } else if (!TextUtils.isEmpty(formattedDuration)) {
            return (formattedDuration + " €" + formattedPrice).trim();
        } else {
            // Reached when all three parts are empty, and this result is not trimmed.
            return ("€" + formattedPrice);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in exactly the order the Parcel constructor reads them, so changing
        // one side alone misreads every later field.
        ParcelUtils.writeNullableString(this.mPrice, parcel);
        ParcelUtils.writeNullableString(this.mWeekDay, parcel);
        // Each Long is written as a presence byte of 1 or 0, followed by its value only when
        // present.
        Long duration = this.mDuration;
        boolean hasDuration = duration != null;
        parcel.writeByte(hasDuration ? (byte) 1 : (byte) 0);
        if (hasDuration) {
            parcel.writeLong(duration.longValue());
        }
        Long durationFrom = this.mDurationFrom;
        boolean hasDurationFrom = durationFrom != null;
        parcel.writeByte(hasDurationFrom ? (byte) 1 : (byte) 0);
        if (hasDurationFrom) {
            parcel.writeLong(durationFrom.longValue());
        }
        Long durationUntil = this.mDurationUntil;
        boolean hasDurationUntil = durationUntil != null;
        parcel.writeByte(hasDurationUntil ? (byte) 1 : (byte) 0);
        if (hasDurationUntil) {
            parcel.writeLong(durationUntil.longValue());
        }
        ParcelUtils.writeNullableString(this.mTimeStart, parcel);
        ParcelUtils.writeNullableString(this.mTimeStop, parcel);
        float maximumDaysCharge = this.maximumDaysCharge;
        // A primitive float cannot be absent, so its presence byte is always 1.
        parcel.writeByte((byte) 1);
        parcel.writeFloat(maximumDaysCharge);
    }
}
