/*
 * Lists the sign states a variable message sign can show, pairing each with a drawable resource id
 * that getIcon returns; entries exposes the constants as a Kotlin EnumEntries list built once in
 * the static block.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import rge.tech.usuarios.R;

public enum VMSSign {
    /**
     * Holds -1 instead of a drawable id, as NOT_ACTIVE does, so any code that loads getIcon as a
     * resource has to treat -1 apart.
     */
    SPEED_LIMIT(-1),
    LANE_OPEN(R.drawable.vms_arrow_green),
    DRIVE_TO_LEFT_LANE(R.drawable.vms_arrow_left),
    DRIVE_TO_RIGHT_LANE(R.drawable.vms_arrow_right),
    LANE_CLOSED(R.drawable.vms_lane_closed),
    RESTRICTION_END(R.drawable.vms_restriction_end),
    DANGER(R.drawable.vms_danger),
    NOT_ACTIVE(-1);

    public static EnumEntries<VMSSign> getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    public final int getIcon() {
        return icon;
    }

    private final int icon;

    private VMSSign(int icon) {
        this.icon = icon;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
