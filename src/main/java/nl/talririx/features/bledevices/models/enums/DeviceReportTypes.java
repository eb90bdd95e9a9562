/*
 * Twelve report kinds, each pairing a drawable resource id with a string resource id fixed at
 * construction. getEntries lists them in declaration order, so that order is what any caller
 * iterating the entries sees.
 */
package nl.talririx.features.bledevices.models.enums;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import rge.tech.usuarios.R;

public enum DeviceReportTypes {
    SPEED_TRAP(R.drawable.ic_speed_trap, R.string.report_speed_trap),
    SPEED_CAM(R.drawable.ic_speed_cam, R.string.common_speed_cam),
    DANGEROUS_SITUATION(R.drawable.ic_other, R.string.common_incident),
    STATIONARY_VEHICLE(R.drawable.ic_stationary_vehicle, R.string.report_stationary),
    ACCIDENT(R.drawable.ic_accident, R.string.report_accident),
    ALRAREX(R.drawable.ic_road_works, R.string.report_alrarex_singleline),
    TRAFFIC_JAM(R.drawable.ic_traffic_jam, R.string.report_traffic),
    BUMPY_ROAD(R.drawable.ic_poor_road, R.string.report_bumpy_road),
    OBSTACLE(R.drawable.ic_obstacle, R.string.report_obstacle),
    ANIMAL_ON_ROAD(R.drawable.ic_animal, R.string.report_animal_on_road),
    PERSON_ON_ROAD(R.drawable.ic_person_on_road, R.string.report_person_on_road),
    SLIPPERY_ROAD(R.drawable.ic_slippery_road, R.string.report_slippery_road);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Both ids are final for each constant, so changing an icon or label means editing the
     * constant list above.
     */
    private final int bigIconRes;
    private final int stringRes;

    public static EnumEntries<DeviceReportTypes> getEntries() {
        return $ENTRIES;
    }

    /**
     * The androidx resource annotations let lint flag a caller that passes a string id as the
     * icon, or the reverse; at runtime both are plain ints.
     */
    private DeviceReportTypes(@DrawableRes int bigIconRes, @StringRes int stringRes) {
        this.bigIconRes = bigIconRes;
        this.stringRes = stringRes;
    }

    public final int getBigIconRes() {
        return this.bigIconRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }
}
