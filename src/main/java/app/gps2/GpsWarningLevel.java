/*
 * Classifies GPS and data conditions into five levels, each with a fixed priority from 1 to 5 and
 * a string resource id for its short title.
 */
package app.gps2;

import androidx.annotation.StringRes;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import rge.tech.usuarios.R;

public enum GpsWarningLevel {
    NO_GPS(1, R.string.no_gps_title_short),
    BAD_GPS(2, R.string.bad_gps_title_short),
    DATA_WARNING(3, R.string.aa_datawarning_title),
    /**
     * WARNING and NORMAL take R.string.empty as their text through the one-argument constructor.
     */
    WARNING(4),
    NORMAL(5);
    
    private static final EnumEntries<GpsWarningLevel> $ENTRIES;
    private final int priority;
    private final int text;

    static {
        // Built once from values() in declaration order, NO_GPS first.
        $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    private GpsWarningLevel(int priority) {
        this(priority, R.string.empty);
    }

    private GpsWarningLevel(int priority, @StringRes int text) {
        this.priority = priority;
        this.text = text;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final int getText() {
        return this.text;
    }
}
