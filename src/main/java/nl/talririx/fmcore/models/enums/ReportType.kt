/*
 * Defines the kinds of road report, each with a numeric type id, two drawables, a label and a
 * colour. Report types pass between components by name in an Intent extra: saveToIntent writes the
 * constant name, and loadFromIntent reads it back with valueOf, so renaming a constant breaks any
 * intent built earlier. fromTypeId maps a numeric id back to a constant, and getAnalyticsType
 * gives a fixed English label for each type.
 */
package nl.talririx.fmcore.models.enums

import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * typeId values are not in declaration order and have gaps (0-7, 9-12, 19, 34, 36, 39), so ordinal
 * cannot stand in for them.
 */
enum class ReportType(
    val typeId: Int,
    @DrawableRes val iconSymbol: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val stringRes: Int,
    @ColorRes val colorRes: Int
) {
    SPEED_TRAP(typeId = 0, iconSymbol = R.drawable.ic_speed_trap_symbol, iconRes = R.drawable.ic_speed_trap, stringRes = R.string.report_speed_trap, colorRes = R.color.report_type_speed_trap),
    SPEED_CAM(typeId = 12, iconSymbol = R.drawable.ic_speed_cam_symbol, iconRes = R.drawable.ic_speed_cam, stringRes = R.string.common_speed_cam, colorRes = R.color.report_type_speed_cam),
    ACCIDENT(typeId = 1, iconSymbol = R.drawable.ic_accident_symbol, iconRes = R.drawable.ic_accident, stringRes = R.string.report_accident, colorRes = R.color.report_type_accident),
    TRAFFIC_JAM(typeId = 2, iconSymbol = R.drawable.ic_traffic_jam_symbol, iconRes = R.drawable.ic_traffic_jam, stringRes = R.string.report_traffic, colorRes = R.color.report_type_traffic_jam),
    STATIONARY_VEHICLE(typeId = 3, iconSymbol = R.drawable.ic_stationary_vehicle_symbol, iconRes = R.drawable.ic_stationary_vehicle, stringRes = R.string.report_stationary, colorRes = R.color.report_type_stationary_vehicle),
    ALRAREX(typeId = 4, iconSymbol = R.drawable.ic_road_works_symbol, iconRes = R.drawable.ic_road_works, stringRes = R.string.report_alrarex_singleline, colorRes = R.color.report_type_alrarex),
    OBSTACLE(typeId = 5, iconSymbol = R.drawable.ic_obstacle_symbol, iconRes = R.drawable.ic_obstacle, stringRes = R.string.report_obstacle, colorRes = R.color.report_type_obstacle),
    SLIPPERY_ROAD(typeId = 6, iconSymbol = R.drawable.ic_slippery_road_symbol, iconRes = R.drawable.ic_slippery_road, stringRes = R.string.report_slippery_road, colorRes = R.color.report_type_slippery_road),
    BUMPY_ROAD(typeId = 7, iconSymbol = R.drawable.ic_poor_road_symbol, iconRes = R.drawable.ic_poor_road, stringRes = R.string.report_bumpy_road, colorRes = R.color.report_type_bumpy_road),
    GHOST_DRIVER(typeId = 9, iconSymbol = R.drawable.ic_wdw_symbol, iconRes = R.drawable.ic_wdw, stringRes = R.string.report_ghost_driver, colorRes = R.color.report_type_ghost_driver),
    MAX_SPEED(typeId = 10, iconSymbol = R.drawable.report_max_speed, iconRes = R.drawable.report_max_speed_big, stringRes = R.string.report_max_speed, colorRes = R.color.report_type_max_speed),
    ANIMAL_ON_ROAD(typeId = 19, iconSymbol = R.drawable.ic_animal_symbol, iconRes = R.drawable.ic_animal, stringRes = R.string.report_animal_on_road, colorRes = R.color.report_type_animal_on_road),
    OTHER(typeId = 11, iconSymbol = R.drawable.ic_other_symbol, iconRes = R.drawable.ic_other, stringRes = R.string.report_other, colorRes = R.color.report_type_other),
    /**
     * Reuses OBSTACLE's colour while keeping its own icons and label.
     */
    PERSON_ON_ROAD(typeId = 36, iconSymbol = R.drawable.ic_person_on_road_symbol, iconRes = R.drawable.ic_person_on_road, stringRes = R.string.report_person_on_road, colorRes = R.color.report_type_obstacle),
    /**
     * Reuses OTHER's icons but has its own label and colour.
     */
    DANGEROUS_SITUATION(typeId = 34, iconSymbol = R.drawable.ic_other_symbol, iconRes = R.drawable.ic_other, stringRes = R.string.dangerous_situation, colorRes = R.color.report_type_other_incident),
    TRAFFIC_CAM(typeId = 39, iconSymbol = R.drawable.ic_traffic_cam_symbol, iconRes = R.drawable.ic_traffic_cam, stringRes = R.string.speed_cam_type_traffic_camera, colorRes = R.color.report_type_other);

    companion object {
        const val EXTRA_REPORT_TYPE = "reportType"
        /**
         * Uses first, so an id with no constant, e.g. 8, throws NoSuchElementException instead of
         * returning a default.
         */
        fun fromTypeId(typeId: Int): ReportType {
            return values().first {
                it.typeId == typeId
            }
        }

        fun loadFromIntent(intent: Intent?): ReportType {
            // A null intent or a missing extra yields OTHER.
            return if (intent?.hasExtra(EXTRA_REPORT_TYPE) == true) {
                val name = intent.getStringExtra(EXTRA_REPORT_TYPE) ?: ""
                // valueOf throws IllegalArgumentException when the stored value is not an exact
                // constant name, including when the extra is present but holds no String.
                valueOf(name)
            } else {
                OTHER
            }
        }
    }

    /**
     * GHOST_DRIVER, OTHER, DANGEROUS_SITUATION and TRAFFIC_CAM all fall into else and report as
     * Other, so analytics cannot tell them apart.
     */
    fun getAnalyticsType(): String {
        return when (this) {
            SPEED_TRAP -> "Speedtrap"
            SPEED_CAM -> "Speedcam"
            ACCIDENT -> "Accident"
            TRAFFIC_JAM -> "Trafficjam"
            STATIONARY_VEHICLE -> "Stationary vehicle"
            ALRAREX -> "Alrarex"
            OBSTACLE -> "Obstacle"
            SLIPPERY_ROAD -> "Slippery Road"
            BUMPY_ROAD -> "Bumpy Road"
            MAX_SPEED -> "Max speed"
            ANIMAL_ON_ROAD -> "Animal on the road"
            PERSON_ON_ROAD -> "Person on the road"
            else -> "Other"
        }
    }

    fun saveToIntent(intent: Intent) {
        // Stores the constant name, not typeId, because loadFromIntent reads it back with valueOf.
        intent.putExtra(EXTRA_REPORT_TYPE, name)
    }
}
