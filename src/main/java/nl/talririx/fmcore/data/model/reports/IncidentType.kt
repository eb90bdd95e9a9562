/*
 * Defines the fixed set of incident kinds, each tied to an integer code, and maps every kind to a
 * map pin, a list icon, a small symbol, a display name and a spoken text. Incoming codes become a
 * kind through fromIncidentCode. The other members then read only the kind itself. The exception
 * is getTTSString, which also reads a Context built by the configuration manager's locale
 * provider, the current CountryFilter country and, for three kinds, the incident's own cause text.
 * Five of the lookups are when expressions with no else branch, so a new entry fails to compile
 * until each one gets a branch. isWeatherIncident, iconSymbol and getTTSString use else and
 * quietly fall back instead.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import app.analytics.getConfigurationManager
import app.config2.CountryFilter
import nl.talririx.fmcore.data.enums.UserCountries
import rge.tech.usuarios.R

/**
 * The declared order does not follow the codes: TRAFFIC has ordinal 3 but code 4, and codes 3, 10
 * to 14, 18, 30 and 32 belong to no entry. Store or send incidentCode, never the ordinal.
 */
enum class IncidentType(incidentCode: Int) {
    OTHER(0),
    ALRAREX(1),
    ACCIDENT(2),
    TRAFFIC(4),
    STATIONARY_VEHICLE(5),
    OBSTACLE(6),
    SLIPPERY_ROAD(7),
    BUMPY_ROAD(8),
    WRONG_WAY_DRIVER(9),
    MAJOR_EVENT(15),
    ROAD_CLOSURE(16),
    BRIDGE_OPEN(17),
    ANIMAL_ON_ROAD(19),
    INFORMATIVE(20),                // Important info
    HEAVY_TRAFFIC(21),
    REINDEER_ON_THE_ROAD(22),
    ELKS_ON_THE_ROAD(23),
    WILD_ANIMALS_ON_THE_ROAD(24),
    POOR_VISIBILITY(25),
    SNOW_ON_THE_ROAD(26),
    HEAVY_WIND(27),
    ICE_ON_THE_ROAD(28),
    REINDEER_NEAR_THE_ROAD(29),
    DANGEROUS_SITUATION_TM(31),
    CLOSURE_WITH_REROUTE(33),
    DANGEROUS_SITUATION_FM(34),
    VOICE_ONLY(35),
    PERSON_ON_ROAD(36),
    ACTION_CAR(100), // Pijlwagen
    TEXT_CAR(101), // Tekstauto
    ROAD_SERVICE(102), // Wegenwacht
    ROAD_WORKER(103), // Wegwerker
    TRAFFIC_CONTROLLER(104), // Verkeersregelaar
    /**
     * Only a code of -1 resolves to UNKNOWN; fromIncidentCode returns null, not UNKNOWN, for a
     * code that matches no entry.
     */
    UNKNOWN(-1),
    ;

    /**
     * Every entry's value must stay unique, because fromIncidentCode returns the first declared
     * entry whose code matches.
     */
    val incidentCode : Int = incidentCode

    companion object {
        /**
         * Holds the five kinds with codes 100 to 104; filterEarlyWarningTypes removes exactly
         * these from a list.
         */
        val earlyWarningTypes = setOf(
                ACTION_CAR,
                TEXT_CAR,
                ROAD_SERVICE,
                ROAD_WORKER,
                TRAFFIC_CONTROLLER
        )

        /**
         * Scans entries in declared order on each call. A null argument never matches and yields
         * null, as does an unlisted code such as 3 or 18; 20 gives INFORMATIVE and -1 gives
         * UNKNOWN. Callers must handle the null themselves, and the function is visible only
         * inside its module.
         */
        internal fun fromIncidentCode(integer: Int?): IncidentType? {
            return entries.firstOrNull { integer != null && it.incidentCode == integer }
        }

        @JvmStatic
        fun canIncidentTypeBeMuted(incidentType: IncidentType): Boolean {
            return when (incidentType) {
                OTHER -> false
                ACCIDENT -> false
                ANIMAL_ON_ROAD -> false
                BRIDGE_OPEN -> false
                BUMPY_ROAD -> true
                CLOSURE_WITH_REROUTE -> false
                DANGEROUS_SITUATION_FM -> false
                DANGEROUS_SITUATION_TM -> false
                ELKS_ON_THE_ROAD -> false
                HEAVY_TRAFFIC -> false
                HEAVY_WIND -> false
                ICE_ON_THE_ROAD -> false
                INFORMATIVE -> false
                MAJOR_EVENT -> false
                OBSTACLE -> false
                PERSON_ON_ROAD -> false
                POOR_VISIBILITY -> false
                REINDEER_NEAR_THE_ROAD -> false
                REINDEER_ON_THE_ROAD -> false
                ROAD_CLOSURE -> false
                ALRAREX -> true
                SLIPPERY_ROAD -> false
                SNOW_ON_THE_ROAD -> false
                STATIONARY_VEHICLE -> false
                TRAFFIC -> false
                VOICE_ONLY -> false
                WILD_ANIMALS_ON_THE_ROAD -> false
                WRONG_WAY_DRIVER -> false
                ACTION_CAR -> false
                TEXT_CAR -> false
                ROAD_SERVICE -> false
                ROAD_WORKER -> false
                TRAFFIC_CONTROLLER -> false
                UNKNOWN -> false
            }
        }
    }

    /**
     * True for exactly POOR_VISIBILITY, SNOW_ON_THE_ROAD, HEAVY_WIND and ICE_ON_THE_ROAD. Because
     * of the else branch, any new entry counts as non-weather until it is added here.
     */
    val isWeatherIncident: Boolean
        get() {
            return when (this) {
                POOR_VISIBILITY -> true
                SNOW_ON_THE_ROAD -> true
                HEAVY_WIND -> true
                ICE_ON_THE_ROAD -> true
                else -> false
            }
        }

    /**
     * Drawable id for the map pin. The five early-warning kinds share ic_other_pin, as do
     * CLOSURE_WITH_REROUTE, HEAVY_TRAFFIC, VOICE_ONLY, both DANGEROUS_SITUATION kinds,
     * MAJOR_EVENT, INFORMATIVE, OTHER and UNKNOWN. Some kinds that have their own artwork also
     * share a pin: SNOW_ON_THE_ROAD with ICE_ON_THE_ROAD, and WILD_ANIMALS_ON_THE_ROAD with both
     * reindeer kinds.
     */
    val pin: Int
        get() {
            return when (this) {
                ACCIDENT -> R.drawable.ic_accident_pin
                BRIDGE_OPEN -> R.drawable.ic_bridge_pin
                ANIMAL_ON_ROAD -> R.drawable.ic_animal_pin
                BUMPY_ROAD -> R.drawable.ic_poor_road_pin
                CLOSURE_WITH_REROUTE -> R.drawable.ic_other_pin
                ELKS_ON_THE_ROAD -> R.drawable.ic_pin_eland
                OBSTACLE -> R.drawable.ic_obstacle_pin
                PERSON_ON_ROAD -> R.drawable.ic_person_on_road_pin
                POOR_VISIBILITY -> R.drawable.ic_pin_mist
                REINDEER_NEAR_THE_ROAD -> R.drawable.ic_pin_rendier
                REINDEER_ON_THE_ROAD -> R.drawable.ic_pin_rendier
                ROAD_CLOSURE -> R.drawable.ic_road_closure_pin
                ALRAREX -> R.drawable.ic_road_works_pin
                SLIPPERY_ROAD -> R.drawable.ic_slippery_road_pin
                SNOW_ON_THE_ROAD -> R.drawable.ic_snow_pin
                ICE_ON_THE_ROAD -> R.drawable.ic_snow_pin
                STATIONARY_VEHICLE -> R.drawable.ic_stationary_vehicle_pin
                TRAFFIC -> R.drawable.ic_traffic_jam_pin
                WRONG_WAY_DRIVER -> R.drawable.ic_wdw_pin
                WILD_ANIMALS_ON_THE_ROAD -> R.drawable.ic_pin_rendier
                HEAVY_WIND -> R.drawable.ic_wind_pin
                ACTION_CAR -> R.drawable.ic_other_pin
                TEXT_CAR -> R.drawable.ic_other_pin
                ROAD_SERVICE -> R.drawable.ic_other_pin
                ROAD_WORKER -> R.drawable.ic_other_pin
                TRAFFIC_CONTROLLER -> R.drawable.ic_other_pin
                OTHER -> R.drawable.ic_other_pin
                HEAVY_TRAFFIC -> R.drawable.ic_other_pin
                VOICE_ONLY -> R.drawable.ic_other_pin
                DANGEROUS_SITUATION_FM -> R.drawable.ic_other_pin
                DANGEROUS_SITUATION_TM -> R.drawable.ic_other_pin
                MAJOR_EVENT -> R.drawable.ic_other_pin
                INFORMATIVE -> R.drawable.ic_other_pin
                UNKNOWN -> R.drawable.ic_other_pin
            }
        }

    /**
     * Unlike pin, this gives the early-warning kinds ic_emergency_services, except ROAD_WORKER,
     * which shares ic_road_works with ALRAREX. The same kind can therefore look different on the
     * map and in this icon.
     */
    val icon: Int
        get() {
            return when(this) {
                ACCIDENT -> R.drawable.ic_accident
                BRIDGE_OPEN -> R.drawable.ic_bridge
                ANIMAL_ON_ROAD -> R.drawable.ic_animal
                BUMPY_ROAD -> R.drawable.ic_poor_road
                CLOSURE_WITH_REROUTE -> R.drawable.ic_other
                ELKS_ON_THE_ROAD -> R.drawable.ic_eland
                OBSTACLE -> R.drawable.ic_obstacle
                POOR_VISIBILITY -> R.drawable.ic_mist
                REINDEER_NEAR_THE_ROAD -> R.drawable.ic_rendier
                REINDEER_ON_THE_ROAD -> R.drawable.ic_rendier
                ROAD_CLOSURE -> R.drawable.ic_road_closure
                ALRAREX -> R.drawable.ic_road_works
                SLIPPERY_ROAD -> R.drawable.ic_slippery_road
                SNOW_ON_THE_ROAD -> R.drawable.ic_snow
                ICE_ON_THE_ROAD -> R.drawable.ic_snow
                STATIONARY_VEHICLE -> R.drawable.ic_stationary_vehicle
                TRAFFIC -> R.drawable.ic_traffic_jam
                WRONG_WAY_DRIVER -> R.drawable.ic_wdw
                WILD_ANIMALS_ON_THE_ROAD -> R.drawable.ic_rendier
                HEAVY_WIND -> R.drawable.ic_wind
                ACTION_CAR -> R.drawable.ic_emergency_services
                TEXT_CAR -> R.drawable.ic_emergency_services
                ROAD_SERVICE -> R.drawable.ic_emergency_services
                ROAD_WORKER -> R.drawable.ic_road_works
                TRAFFIC_CONTROLLER -> R.drawable.ic_emergency_services
                OTHER -> R.drawable.ic_other
                HEAVY_TRAFFIC -> R.drawable.ic_other
                VOICE_ONLY -> R.drawable.ic_other
                DANGEROUS_SITUATION_FM -> R.drawable.ic_other
                DANGEROUS_SITUATION_TM -> R.drawable.ic_other
                MAJOR_EVENT -> R.drawable.ic_other
                INFORMATIVE -> R.drawable.ic_other
                PERSON_ON_ROAD -> R.drawable.ic_person_on_road
                UNKNOWN -> R.drawable.ic_other
            }
        }

    /**
     * Nine kinds have no branch here and fall to the else: OTHER, CLOSURE_WITH_REROUTE,
     * HEAVY_TRAFFIC, VOICE_ONLY, both DANGEROUS_SITUATION kinds, MAJOR_EVENT, INFORMATIVE and
     * UNKNOWN. All of them get ic_other_symbol, as would any new entry.
     */
    val iconSymbol: Int
        get() {
            return when(this) {
                ACCIDENT -> R.drawable.ic_accident_symbol
                BRIDGE_OPEN -> R.drawable.ic_bridge_symbol
                ANIMAL_ON_ROAD -> R.drawable.ic_animal_symbol
                BUMPY_ROAD -> R.drawable.ic_poor_road_symbol
                ELKS_ON_THE_ROAD -> R.drawable.ic_eland_icon
                OBSTACLE -> R.drawable.ic_obstacle_symbol
                POOR_VISIBILITY -> R.drawable.ic_mist_icon
                REINDEER_NEAR_THE_ROAD -> R.drawable.ic_rendier_icon
                REINDEER_ON_THE_ROAD -> R.drawable.ic_rendier_icon
                ROAD_CLOSURE -> R.drawable.ic_road_closure_symbol
                ALRAREX -> R.drawable.ic_road_works_symbol
                SLIPPERY_ROAD -> R.drawable.ic_slippery_road_symbol
                SNOW_ON_THE_ROAD -> R.drawable.ic_snow_symbol
                ICE_ON_THE_ROAD -> R.drawable.ic_snow_symbol
                STATIONARY_VEHICLE -> R.drawable.ic_stationary_vehicle_symbol
                TRAFFIC -> R.drawable.ic_traffic_jam_symbol
                WRONG_WAY_DRIVER -> R.drawable.ic_wdw_symbol
                WILD_ANIMALS_ON_THE_ROAD -> R.drawable.ic_rendier_icon
                HEAVY_WIND -> R.drawable.ic_wind_symbol
                ACTION_CAR -> R.drawable.ic_emergency_services_symbol
                TEXT_CAR -> R.drawable.ic_emergency_services_symbol
                ROAD_SERVICE -> R.drawable.ic_emergency_services_symbol
                ROAD_WORKER -> R.drawable.ic_road_works_symbol
                TRAFFIC_CONTROLLER -> R.drawable.ic_emergency_services_symbol
                PERSON_ON_ROAD -> R.drawable.ic_person_on_road_symbol
                else -> R.drawable.ic_other_symbol
            }
        }

    /**
     * Resolves the name with the passed Context, so it follows that Context's locale, not the
     * spoken-message locale that getTTSString builds. Its mapping must stay identical to
     * localizedRes. Several kinds share a text; for example, CLOSURE_WITH_REROUTE and INFORMATIVE
     * both show important_message.
     */
    fun getLocalizedName(context: Context) : String {
        return when(this) {
            ACCIDENT -> context.getString(R.string.report_accident)
            BRIDGE_OPEN -> context.getString(R.string.cits_bridge_open)
            ANIMAL_ON_ROAD -> context.getString(R.string.report_animal_on_road)
            BUMPY_ROAD -> context.getString(R.string.report_bumpy_road)
            CLOSURE_WITH_REROUTE -> context.getString(R.string.important_message)
            ELKS_ON_THE_ROAD -> context.getString(R.string.report_elks_on_road)
            OBSTACLE -> context.getString(R.string.report_obstacle)
            PERSON_ON_ROAD -> context.getString(R.string.report_person_on_road)
            POOR_VISIBILITY -> context.getString(R.string.report_weather_poor_visibility)
            REINDEER_NEAR_THE_ROAD -> context.getString(R.string.report_reindeer_near_road)
            REINDEER_ON_THE_ROAD -> context.getString(R.string.report_reindeer_on_road)
            ROAD_CLOSURE -> context.getString(R.string.wegafsluiting)
            ALRAREX -> context.getString(R.string.report_alrarex_singleline)
            SLIPPERY_ROAD -> context.getString(R.string.report_slippery_road)
            SNOW_ON_THE_ROAD -> context.getString(R.string.report_weather_snow)
            ICE_ON_THE_ROAD -> context.getString(R.string.report_ice_on_the_road)
            STATIONARY_VEHICLE -> context.getString(R.string.report_stationary)
            TRAFFIC -> context.getString(R.string.common_delay)
            WRONG_WAY_DRIVER -> context.getString(R.string.wdw_close)
            WILD_ANIMALS_ON_THE_ROAD -> context.getString(R.string.report_wild_animals_on_road)
            HEAVY_WIND -> context.getString(R.string.report_weather_heavy_wind)
            ACTION_CAR -> context.getString(R.string.pijlwagen)
            TEXT_CAR -> context.getString(R.string.common_text_car)
            ROAD_SERVICE -> context.getString(R.string.service_vehicle)
            ROAD_WORKER -> context.getString(R.string.common_road_worker)
            TRAFFIC_CONTROLLER -> context.getString(R.string.common_traffic_controller)
            OTHER -> context.getString(R.string.common_incident)
            HEAVY_TRAFFIC -> context.getString(R.string.common_incident)
            VOICE_ONLY -> context.getString(R.string.common_incident)
            DANGEROUS_SITUATION_FM -> context.getString(R.string.dangerous_situation)
            DANGEROUS_SITUATION_TM -> context.getString(R.string.dangerous_situation)
            MAJOR_EVENT -> context.getString(R.string.major_event)
            INFORMATIVE -> context.getString(R.string.important_message)
            UNKNOWN -> context.getString(R.string.common_incident)
        }
    }

    /**
     * Same mapping as getLocalizedName, but returns the string resource id instead of the text,
     * for callers that resolve it later or have no Context. Change both together.
     */
    val localizedRes: Int
        get() = when(this) {
                ACCIDENT -> R.string.report_accident
                BRIDGE_OPEN -> R.string.cits_bridge_open
                ANIMAL_ON_ROAD -> R.string.report_animal_on_road
                BUMPY_ROAD -> R.string.report_bumpy_road
                CLOSURE_WITH_REROUTE -> R.string.important_message
                ELKS_ON_THE_ROAD -> R.string.report_elks_on_road
                OBSTACLE -> R.string.report_obstacle
                PERSON_ON_ROAD -> R.string.report_person_on_road
                POOR_VISIBILITY -> R.string.report_weather_poor_visibility
                REINDEER_NEAR_THE_ROAD -> R.string.report_reindeer_near_road
                REINDEER_ON_THE_ROAD -> R.string.report_reindeer_on_road
                ROAD_CLOSURE -> R.string.wegafsluiting
                ALRAREX -> R.string.report_alrarex_singleline
                SLIPPERY_ROAD -> R.string.report_slippery_road
                SNOW_ON_THE_ROAD -> R.string.report_weather_snow
                ICE_ON_THE_ROAD -> R.string.report_ice_on_the_road
                STATIONARY_VEHICLE -> R.string.report_stationary
                TRAFFIC -> R.string.common_delay
                WRONG_WAY_DRIVER -> R.string.wdw_close
                WILD_ANIMALS_ON_THE_ROAD -> R.string.report_wild_animals_on_road
                HEAVY_WIND -> R.string.report_weather_heavy_wind
                ACTION_CAR -> R.string.pijlwagen
                TEXT_CAR -> R.string.common_text_car
                ROAD_SERVICE -> R.string.service_vehicle
                ROAD_WORKER -> R.string.common_road_worker
                TRAFFIC_CONTROLLER -> R.string.common_traffic_controller
                OTHER -> R.string.common_incident
                HEAVY_TRAFFIC -> R.string.common_incident
                VOICE_ONLY -> R.string.common_incident
                DANGEROUS_SITUATION_FM -> R.string.dangerous_situation
                DANGEROUS_SITUATION_TM -> R.string.dangerous_situation
                MAJOR_EVENT -> R.string.major_event
                INFORMATIVE -> R.string.important_message
                UNKNOWN -> R.string.common_incident
            }

    /**
     * Returns the text to speak and a flag. The flag is true only for OTHER, MAJOR_EVENT and
     * INFORMATIVE, whose text comes from incident.getCause rather than from a fixed resource.
     * Every other kind reads a resource from ttsContext and returns false. The incident argument
     * is used only for those three kinds.
     */
    fun getTTSString(context: Context, incident: Incident) : Pair<String, Boolean> {
        // Context set to the language used for spoken messages
        val ttsContext = getConfigurationManager().getLocaleProvider().createLocalizedContext(context)

        // Several spoken strings differ from the displayed ones. OBSTACLE speaks
        // report_obstacle_on_road, TRAFFIC speaks report_traffic instead of common_delay, and
        // ACTION_CAR speaks impact_attenuator_tts instead of pijlwagen. HEAVY_TRAFFIC and both
        // DANGEROUS_SITUATION kinds speak common_incident.
        return when(this) {
            ACCIDENT -> Pair(ttsContext.getString(R.string.report_accident), false)
            BRIDGE_OPEN -> Pair(ttsContext.getString(R.string.cits_bridge_open), false)
            ANIMAL_ON_ROAD -> Pair(ttsContext.getString(R.string.report_animal_on_road), false)
            BUMPY_ROAD -> Pair(ttsContext.getString(R.string.report_bumpy_road), false)
            ELKS_ON_THE_ROAD -> Pair(ttsContext.getString(R.string.report_elks_on_road), false)
            OBSTACLE -> Pair(ttsContext.getString(R.string.report_obstacle_on_road), false)
            PERSON_ON_ROAD -> Pair(ttsContext.getString(R.string.report_person_on_road), false)
            POOR_VISIBILITY -> Pair(ttsContext.getString(R.string.report_weather_poor_visibility), false)
            REINDEER_NEAR_THE_ROAD -> Pair(ttsContext.getString(R.string.report_reindeer_near_road), false)
            REINDEER_ON_THE_ROAD -> Pair(ttsContext.getString(R.string.report_reindeer_on_road), false)
            ROAD_CLOSURE -> Pair(ttsContext.getString(R.string.wegafsluiting), false)
            ALRAREX -> Pair(ttsContext.getString(R.string.report_alrarex_singleline), false)
            SLIPPERY_ROAD -> Pair(ttsContext.getString(R.string.report_slippery_road), false)
            SNOW_ON_THE_ROAD -> Pair(ttsContext.getString(R.string.report_weather_snow), false)
            ICE_ON_THE_ROAD -> Pair(ttsContext.getString(R.string.report_ice_on_the_road), false)
            STATIONARY_VEHICLE -> Pair(ttsContext.getString(R.string.report_stationary), false)
            TRAFFIC -> Pair(ttsContext.getString(R.string.report_traffic), false)
            WRONG_WAY_DRIVER -> {
                // Reads the global CountryFilter.country at call time and chooses report_wdw when
                // that country drives on the right, otherwise report_wdw_uk.
                if(UserCountries.drivesRightHandSide(CountryFilter.country)) {
                    Pair(ttsContext.getString(R.string.report_wdw), false)
                } else {
                    Pair(ttsContext.getString(R.string.report_wdw_uk), false)
                }
            }
            WILD_ANIMALS_ON_THE_ROAD -> Pair(ttsContext.getString(R.string.report_wild_animals_on_road), false)
            HEAVY_WIND -> Pair(ttsContext.getString(R.string.report_weather_heavy_wind), false)
            ACTION_CAR -> Pair(ttsContext.getString(R.string.impact_attenuator_tts), false)
            TEXT_CAR -> Pair(ttsContext.getString(R.string.common_text_car), false)
            ROAD_SERVICE -> Pair(ttsContext.getString(R.string.service_vehicle), false)
            ROAD_WORKER -> Pair(ttsContext.getString(R.string.common_road_worker), false)
            TRAFFIC_CONTROLLER -> Pair(ttsContext.getString(R.string.common_traffic_controller), false)
            OTHER -> Pair(incident.getCause(ttsContext, true), true)
            HEAVY_TRAFFIC -> Pair(ttsContext.getString(R.string.common_incident), false)
            VOICE_ONLY -> Pair(ttsContext.getString(R.string.common_incident), false)
            DANGEROUS_SITUATION_FM -> Pair(ttsContext.getString(R.string.common_incident), false)
            DANGEROUS_SITUATION_TM -> Pair(ttsContext.getString(R.string.common_incident), false)
            // getCause is given ttsContext, so the cause text is resolved in the same
            // spoken-message locale as the fixed strings.
            MAJOR_EVENT -> Pair(incident.getCause(ttsContext, true), true)
            // Only CLOSURE_WITH_REROUTE and UNKNOWN reach the else branch after this one and speak
            // common_incident. So CLOSURE_WITH_REROUTE is spoken differently from its displayed
            // important_message.
            INFORMATIVE -> Pair(incident.getCause(ttsContext, true), true)
            else -> Pair(ttsContext.getString(R.string.common_incident), false)
        }
    }
}
