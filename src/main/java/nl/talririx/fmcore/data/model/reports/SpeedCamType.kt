/*
 * Catalogues camera and road-control kinds, each with a speed value, a display string resource, a
 * spoken-text string resource and the integer ids it answers to in dbSpeedCamTypes. fromDbTypeId
 * turns an incoming integer id into a constant by scanning every constant, and falls back to OTHER
 * when none matches. Display and speech text are looked up through a Context, and most spoken
 * texts get the generic speed camera word in front. Muting works per category rather than per
 * type: the companion reads and writes a string-set preference of category numbers, and
 * isSpeedCamTypeMutedFromCategory maps three groups of constants onto those categories.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import androidx.annotation.StringRes
import app.prefs.PrefKey
import rge.tech.usuarios.R

/**
 * maxSpeed is 0 for every constant without a fixed limit, such as OTHER, the VARIABLE kinds, plain
 * RED_LIGHT and the control kinds, so 0 means no number rather than a limit of zero.
 */
enum class SpeedCamType
/**
 * The trailing vararg lets a constant accept several ids (RED_LIGHT_SPEED lists 73 and 113) or
 * none at all (OTHER lists none, so no id ever resolves to it by lookup).
 */
private constructor(
    val maxSpeed: Int, @param:StringRes val localizedName: Int, @param:StringRes
    val localizedTTS: Int, vararg val dbSpeedCamTypes: Int
) {

    // OTHER is the fallback returned by fromDbTypeId; it uses the same unknown string for both
    // display and speech.
    OTHER(0, R.string.speed_cam_type_unknown, R.string.speed_cam_type_unknown),
    SPEED_10(10, R.string.speed_cam_type_10, R.string.speed_cam_type_10_tts, 54),
    SPEED_20(20, R.string.speed_cam_type_20, R.string.speed_cam_type_20_tts, 68),
    SPEED_30(30, R.string.speed_cam_type_30, R.string.speed_cam_type_30_tts, 42),
    SPEED_40(40, R.string.speed_cam_type_40, R.string.speed_cam_type_40_tts, 44),
    SPEED_50(50, R.string.speed_cam_type_50, R.string.speed_cam_type_50_tts, 34),
    SPEED_60(60, R.string.speed_cam_type_60, R.string.speed_cam_type_60_tts, 43),
    SPEED_70(70, R.string.speed_cam_type_70, R.string.speed_cam_type_70_tts, 40),
    SPEED_80(80, R.string.speed_cam_type_80, R.string.speed_cam_type_80_tts, 38),
    SPEED_90(90, R.string.speed_cam_type_90, R.string.speed_cam_type_90_tts, 47),
    SPEED_100(100, R.string.speed_cam_type_100, R.string.speed_cam_type_100_tts, 37),
    SPEED_110(110, R.string.speed_cam_type_110, R.string.speed_cam_type_110_tts, 48),
    SPEED_120(120, R.string.speed_cam_type_120, R.string.speed_cam_type_120_tts, 49),
    SPEED_130(130, R.string.speed_cam_type_130, R.string.speed_cam_type_130_tts, 52),
    SPEED_140(140, R.string.speed_cam_type_140, R.string.speed_cam_type_140_tts, 111),
    SPEED_VARIABLE(
        0, R.string.speed_cam_type_variable_speed, R.string.speed_cam_type_variable_speed, 35
    ),

    RED_LIGHT(0, R.string.speed_cam_type_red_light, R.string.speed_cam_type_red_light, 39),
    RED_LIGHT_20(
        20, R.string.speed_cam_type_red_light_20, R.string.speed_cam_type_red_light_20_tts, 74
    ),
    RED_LIGHT_30(
        30, R.string.speed_cam_type_red_light_30, R.string.speed_cam_type_red_light_30_tts, 57
    ),
    RED_LIGHT_40(
        40, R.string.speed_cam_type_red_light_40, R.string.speed_cam_type_red_light_40_tts, 45
    ),
    RED_LIGHT_50(
        50, R.string.speed_cam_type_red_light_50, R.string.speed_cam_type_red_light_50_tts, 46
    ),
    RED_LIGHT_60(
        60, R.string.speed_cam_type_red_light_60, R.string.speed_cam_type_red_light_60_tts, 36
    ),
    RED_LIGHT_70(
        70, R.string.speed_cam_type_red_light_70, R.string.speed_cam_type_red_light_70_tts, 53
    ),
    RED_LIGHT_80(
        80, R.string.speed_cam_type_red_light_80, R.string.speed_cam_type_red_light_80_tts, 83
    ),
    RED_LIGHT_90(
        90, R.string.speed_cam_type_red_light_90, R.string.speed_cam_type_red_light_90_tts, 82
    ),
    RED_LIGHT_SPEED(
        0, R.string.common_speed_cam, R.string.speed_cam_type_red_light_speed, 73, 113
    ),

    WEIGHT_CONTROL(
        0, R.string.speed_cam_type_weight_control, R.string.speed_cam_type_weight_control, 51
    ),
    HEIGHT_CONTROL(
        0, R.string.speed_cam_type_height_control, R.string.speed_cam_type_height_control, 55
    ),
    TOLL_CONTROL(
        0, R.string.speed_cam_type_toll_control, R.string.speed_cam_type_toll_control, 114
    ),
    ENTRANCE_CONTROL(
        0,
        R.string.speed_cam_type_entrance_control,
        R.string.speed_cam_type_entrance_control,
        56
    ),
    BUSLANE_CONTROL(
        0, R.string.speed_cam_type_buslane_control, R.string.speed_cam_type_buslane_control, 58
    ),
    PASSING_CONTROL(
        0, R.string.speed_cam_type_passing_control, R.string.speed_cam_type_passing_control, 77
    ),
    DRIVEWAY_CONTROL(
        0, R.string.speed_cam_type_driveway_control, R.string.speed_cam_type_driveway_control, 78
    ),
    CHECKPOINT(0, R.string.speed_cam_type_checkpoint, R.string.speed_cam_type_checkpoint, 79),
    CROSSWALK_CONTROL(
        0, R.string.speed_cam_type_crosswalk_control, R.string.speed_cam_type_crosswalk_control, 80
    ),
    DISTANCE_CONTROL(
        0, R.string.speed_cam_type_distance_control, R.string.speed_cam_type_distance_control, 81
    ),
    DUMMY(0, R.string.speed_cam_type_dummy, R.string.speed_cam_type_dummy, 72),
    DUMMY_30(
        30, R.string.speed_cam_type_dummy_30, R.string.speed_cam_type_dummy_30_tts, 112
    ),
    DUMMY_50(
        50, R.string.speed_cam_type_dummy_50, R.string.speed_cam_type_dummy_50_tts, 64
    ),
    DUMMY_70(
        70, R.string.speed_cam_type_dummy_70, R.string.speed_cam_type_dummy_70_tts, 41
    ),
    DUMMY_80(
        80, R.string.speed_cam_type_dummy_80, R.string.speed_cam_type_dummy_80_tts, 62
    ),

    SECTION_START(
        0, R.string.speed_cam_type_start_section, R.string.speed_cam_type_start_section, 84
    ),
    SECTION_START_20(
        20,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_20_tts,
        76
    ),
    SECTION_START_30(
        30,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_30_tts,
        67
    ),
    SECTION_START_40(
        40,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_40_tts,
        50
    ),
    SECTION_START_50(
        50,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_50_tts,
        64
    ),
    SECTION_START_60(
        60,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_60_tts,
        61
    ),
    SECTION_START_70(
        70,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_70_tts,
        71
    ),
    SECTION_START_80(
        80,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_80_tts,
        60
    ),
    SECTION_START_90(
        90,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_90_tts,
        75
    ),
    SECTION_START_100(
        100,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_100_tts,
        59
    ),
    SECTION_START_110(
        110,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_110_tts,
        69
    ),
    SECTION_START_120(
        120,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_120_tts,
        70
    ),
    SECTION_START_130(
        130,
        R.string.speed_cam_type_start_section,
        R.string.speed_cam_type_start_section_130_tts,
        66
    ),
    SECTION_START_VARIABLE(
        0,
        R.string.speed_cam_type_start_section_variable_speed,
        R.string.speed_cam_type_start_section_variable_speed,
        63
    ),

    SECTION_END(
        0, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section, 109
    ),
    SECTION_END_20(
        20, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_20_tts, 98
    ),
    SECTION_END_30(
        30, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_30_tts, 99
    ),
    SECTION_END_40(
        40, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_40_tts, 105
    ),
    SECTION_END_50(
        50, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_50_tts, 104
    ),
    SECTION_END_60(
        60, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_60_tts, 101
    ),
    SECTION_END_70(
        70, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_70_tts, 100
    ),
    SECTION_END_80(
        80, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_80_tts, 96
    ),
    SECTION_END_90(
        90, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_90_tts, 106
    ),
    SECTION_END_100(
        100, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_100_tts, 97
    ),
    SECTION_END_110(
        110, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_110_tts, 103
    ),
    SECTION_END_120(
        120, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_120_tts, 108
    ),
    SECTION_END_130(
        130, R.string.speed_cam_type_end_section, R.string.speed_cam_type_end_section_130_tts, 102
    ),
    SECTION_END_VARIABLE(
        0,
        R.string.speed_cam_type_end_section_variable_speed,
        R.string.speed_cam_type_end_section_variable_speed,
        107
    ),

    TUNNEL(0, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel, 93),
    TUNNEL_30(30, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_30_tts, 91),
    TUNNEL_40(
        40, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_40_tts, 110
    ),
    TUNNEL_50(50, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_50_tts, 85),
    TUNNEL_60(60, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_60_tts, 88),
    TUNNEL_70(70, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_70_tts, 89),
    TUNNEL_80(80, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_80_tts, 86),
    TUNNEL_90(90, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_90_tts, 90),
    TUNNEL_100(100, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_100_tts, 87),
    TUNNEL_110(110, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_110_tts, 94),
    TUNNEL_130(130, R.string.speed_cam_type_tunnel, R.string.speed_cam_type_tunnel_130_tts, 92),
    TUNNEL_VARIABLE(
        0,
        R.string.speed_cam_type_tunnel_variable_speed,
        R.string.speed_cam_type_tunnel_variable_speed,
        95
    ),

    TRAFFIC_CAMERA(
        0, R.string.speed_cam_type_traffic_camera, R.string.speed_cam_type_traffic_camera_tts, 116
    );

    // Only three groups of constants are tied to a category; every other constant returns false
    // whatever the preference holds.
    fun isSpeedCamTypeMutedFromCategory(context: Context): Boolean {
        when (this) {
            // For example, DRIVEWAY_CONTROL is reported muted when the stored set contains "0",
            // which the preference's default value does.
            DRIVEWAY_CONTROL -> return isMutedCategory(context, CATEGORY_TRAFFIC_FILTERS)

            // The three size and toll checks share category 1, which is also in the preference's
            // default value.
            WEIGHT_CONTROL, HEIGHT_CONTROL, TOLL_CONTROL -> return isMutedCategory(
                context, CATEGORY_TRUCKS
            )

            // This list names the same ten constants that isRedLight matches by name, so the two
            // stay in step only while new red-light constants are added to both.
            RED_LIGHT, RED_LIGHT_20, RED_LIGHT_30, RED_LIGHT_40, RED_LIGHT_50, RED_LIGHT_60, RED_LIGHT_70, RED_LIGHT_80, RED_LIGHT_90, RED_LIGHT_SPEED -> return isMutedCategory(
                context, CATEGORY_REDLIGHT
            )

            else -> {}
        }
        // Reached both by the else branch and by any constant not named above.
        return false
    }

    // Returns the first id in declaration order, so RED_LIGHT_SPEED gives 73, and OTHER, having no
    // ids, gives null.
    fun firstDbTypeId(): Int? {
        // Guards the index below, since a constant may be declared with no vararg ids.
        if (dbSpeedCamTypes.size == 0) {
            return null
        }
        return dbSpeedCamTypes[0]
    }

    // A plain membership test over this constant's ids: RED_LIGHT_SPEED answers true for both 73
    // and 113.
    fun isDbSpeedCamType(id: Int): Boolean {
        return dbSpeedCamTypes.contains(id)
    }

    // displayAsVerbose is false by default, so callers that pass only a Context get the resource
    // text unchanged.
    fun getLocalizedName(context: Context, displayAsVerbose: Boolean = false): String {
        // String.replace swaps every occurrence of the metric unit text; a name that does not
        // contain it, such as the checkpoint one, comes back as is.
        if (displayAsVerbose) {
            // Replaces the metric speed unit with the miles one
            return context.getString(localizedName).replace(
                context.getString(R.string.view_statistics_speed_metric),
                context.getString(R.string.view_statistics_speed_metric_miles)
            )
        } else {
            // The localizedName resource is returned without any unit change.
            return context.getString(localizedName)
        }
    }

    // Joins an optional prefix, a single space and the localizedTTS text, so the result is always
    // the spoken part preceded by either the prefix and a space or just a space.
    fun getLocalizedTTS(context: Context): String {
        // For TUNNEL_50 the prefix is present; for SECTION_END_50 it is the empty string.
        return (if (shouldPrefixTTSWithSpeedcam()) context.getString(R.string.common_speed_cam) else "") + " " + context.getString(localizedTTS)
    }

    // Decides the prefix from the constant's name first and from an explicit list second.
    private fun shouldPrefixTTSWithSpeedcam(): Boolean {
        // The name test covers all section start and end constants at once, including ones added
        // later with the same prefix; it is case-sensitive because ignoreCase is false.
        if (name.startsWith("SECTION_", false)) {
            return false
        }

        // The listed control and camera kinds already say what they are, so they skip the prefix;
        // every remaining kind, such as the speed, red-light, dummy and tunnel ones, gets it.
        return when (this) {
            WEIGHT_CONTROL,
            HEIGHT_CONTROL,
            TOLL_CONTROL,
            ENTRANCE_CONTROL,
            BUSLANE_CONTROL,
            PASSING_CONTROL,
            DRIVEWAY_CONTROL,
            CHECKPOINT,
            CROSSWALK_CONTROL,
            DISTANCE_CONTROL,
            TRAFFIC_CAMERA -> false

            else -> true
        }
    }

    // Plain speed-limit types carry no information besides their speed
    fun hasExtraPropertiesBesidesSpeed(): Boolean {
        // For example SPEED_50 gives false while SECTION_START_50, TUNNEL_50 and OTHER all give
        // true.
        return when (this) {
            SPEED_10, SPEED_20, SPEED_30, SPEED_40, SPEED_50, SPEED_60, SPEED_70, SPEED_80,
            SPEED_90, SPEED_100, SPEED_110, SPEED_120, SPEED_130, SPEED_140 -> false

            else -> true
        }
    }

    // Matches by name on each access, which covers exactly the ten RED_LIGHT constants declared
    // above, RED_LIGHT_SPEED included.
    val isRedLight: Boolean
        get() = name.contains("RED_LIGHT", false)


    // Holds the category numbers and the single preference that stores which of them are muted.
    companion object {

        // Categories are stored as their decimal text, so this one appears in the set as "0".
        const val CATEGORY_TRAFFIC_FILTERS = 0
        const val CATEGORY_TRUCKS = 1
        // Category 2 is not in the default value, so red-light kinds are not muted unless a caller
        // mutes them.
        const val CATEGORY_REDLIGHT = 2
        // The default set passed here holds "0" and "1", so traffic filters and truck controls
        // start out muted.
        private val mutedCategoriesPreference = PrefKey(
            "pref_muted_speed_cam_categories",
            HashSet(listOf("$CATEGORY_TRAFFIC_FILTERS", "$CATEGORY_TRUCKS"))
        )

        // Converts the int to text before testing, because the set holds strings; 2 is looked up
        // as "2".
        @JvmStatic
        fun isMutedCategory(context: Context, category: Int): Boolean {
            return getMutedCategories(context).contains(
                "$category"
            )
        }

        // toMutableSet builds a new set, so callers may change the result without touching what
        // the preference returned.
        @JvmStatic
        fun getMutedCategories(context: Context): MutableSet<String> {
            return mutedCategoriesPreference.getStringSet(context).toMutableSet()
        }

        // Reads the current set, changes it and writes the whole set back, so two overlapping
        // calls can overwrite each other's change.
        @JvmStatic
        fun muteCategory(context: Context, category: Int, mute: Boolean) {
            val mutedCategories = getMutedCategories(context)
            // Adding a category already present, or removing one that is absent, leaves the set
            // unchanged but still writes it back.
            if (mute) {
                mutedCategories.add("" + category)
            } else {
                mutedCategories.remove("" + category)
            }

            // The full modified set replaces the stored one.
            mutedCategoriesPreference.putStringSet2(context, mutedCategories)
        }

        // Scans the constants in declaration order, so when two constants list the same id the
        // earlier one wins.
        @JvmStatic
        fun fromDbTypeId(id: Int): SpeedCamType {
            // values() builds a fresh array on each call, so each lookup is a linear pass over all
            // constants.
            val speedcamtype = values().firstOrNull { type ->
                type.isDbSpeedCamType(id)
            }

            // An id listed by no constant maps to OTHER rather than null.
            return speedcamtype ?: OTHER
        }

    }
}
