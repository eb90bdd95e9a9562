/*
 * Keeps one running count per incident type for a trip, so a trip's incidents can be tallied and
 * then written to or read from JSON by Gson. Each counter is stored under a numeric string key,
 * such as "2" for accident or "-1" for unknown, and the keys are not contiguous. Each counter's
 * JSON reading and writing is delegated to IntIgnoreZeroAdapter. Counts start at zero and grow
 * only through incrementIncident, which changes this object in place. Because this is a data
 * class, equals and hashCode follow the counts and so change as incidents are added.
 */
package nl.talririx.fmcore.models.data.tripdata

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import nl.talririx.fmcore.controllers.adapters.IntIgnoreZeroAdapter
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType.*

data class TripIncidentData(
	@SerializedName("0") @JsonAdapter(IntIgnoreZeroAdapter::class) var other: Int = 0,
	@SerializedName("1") @JsonAdapter(IntIgnoreZeroAdapter::class) var alrarex: Int = 0,
	@SerializedName("2") @JsonAdapter(IntIgnoreZeroAdapter::class) var accident: Int = 0,
	@SerializedName("4") @JsonAdapter(IntIgnoreZeroAdapter::class) var traffic: Int = 0,
	@SerializedName("5") @JsonAdapter(IntIgnoreZeroAdapter::class) var stationaryVehicle: Int = 0,
	@SerializedName("6") @JsonAdapter(IntIgnoreZeroAdapter::class) var obstacle: Int = 0,
	@SerializedName("7") @JsonAdapter(IntIgnoreZeroAdapter::class) var slipperyRoad: Int = 0,
	@SerializedName("8") @JsonAdapter(IntIgnoreZeroAdapter::class) var bumpyRoad: Int = 0,
	@SerializedName("9") @JsonAdapter(IntIgnoreZeroAdapter::class) var wrongWayDriver: Int = 0,
	@SerializedName("15") @JsonAdapter(IntIgnoreZeroAdapter::class) var majorEvent: Int = 0,
	@SerializedName("16") @JsonAdapter(IntIgnoreZeroAdapter::class) var roadClosure: Int = 0,
	@SerializedName("17") @JsonAdapter(IntIgnoreZeroAdapter::class) var bridgeOpen: Int = 0,
	@SerializedName("19") @JsonAdapter(IntIgnoreZeroAdapter::class) var animalOnRoad: Int = 0,
	@SerializedName("20") @JsonAdapter(IntIgnoreZeroAdapter::class) var informative: Int = 0,
	@SerializedName("21") @JsonAdapter(IntIgnoreZeroAdapter::class) var heavyTraffic: Int = 0,
	@SerializedName("22") @JsonAdapter(IntIgnoreZeroAdapter::class) var reindeerOnTheRoad: Int = 0,
	@SerializedName("23") @JsonAdapter(IntIgnoreZeroAdapter::class) var elksOnTheRoad: Int = 0,
	@SerializedName("24") @JsonAdapter(IntIgnoreZeroAdapter::class) var wildAnimalsOnTheRoad: Int = 0,
	@SerializedName("25") @JsonAdapter(IntIgnoreZeroAdapter::class) var poorVisibility: Int = 0,
	@SerializedName("26") @JsonAdapter(IntIgnoreZeroAdapter::class) var snowOnTheRoad: Int = 0,
	@SerializedName("27") @JsonAdapter(IntIgnoreZeroAdapter::class) var heavyWind: Int = 0,
	@SerializedName("28") @JsonAdapter(IntIgnoreZeroAdapter::class) var iceOnTheRoad: Int = 0,
	@SerializedName("29") @JsonAdapter(IntIgnoreZeroAdapter::class) var reindeerNearTheRoad: Int = 0,
	@SerializedName("34") @JsonAdapter(IntIgnoreZeroAdapter::class) var dangerousSituation: Int = 0,
	@SerializedName("36") @JsonAdapter(IntIgnoreZeroAdapter::class) var personOnRoad: Int = 0,
	@SerializedName("-1") @JsonAdapter(IntIgnoreZeroAdapter::class) var unknown: Int = 0
) {
	
	// Adds one to the counter that matches the incident's type. Calling it once per incident gives
	// per-type totals; for example, two ACCIDENT incidents and one FOG-free SNOW_ON_THE_ROAD
	// incident leave accident at 2 and snowOnTheRoad at 1, written under keys "2" and "26".
	fun incrementIncident(incident: Incident) {
		// Each branch maps an enum value to its field by hand, so a new counter field needs both a
		// new branch here and its own serialized key.
		when (incident.incidentType) {
			// A type with no branch below falls to else and is not counted anywhere, not even in
			// unknown.
			OTHER -> other++
			ALRAREX -> alrarex++
			ACCIDENT -> accident++
			TRAFFIC -> traffic++
			STATIONARY_VEHICLE -> stationaryVehicle++
			OBSTACLE -> obstacle++
			SLIPPERY_ROAD -> slipperyRoad++
			BUMPY_ROAD -> bumpyRoad++
			MAJOR_EVENT -> majorEvent++
			ROAD_CLOSURE -> roadClosure++
			BRIDGE_OPEN -> bridgeOpen++
			ANIMAL_ON_ROAD -> animalOnRoad++
			INFORMATIVE -> informative++
			HEAVY_TRAFFIC -> heavyTraffic++
			REINDEER_ON_THE_ROAD -> reindeerOnTheRoad++
			ELKS_ON_THE_ROAD -> elksOnTheRoad++
			WILD_ANIMALS_ON_THE_ROAD -> wildAnimalsOnTheRoad++
			POOR_VISIBILITY -> poorVisibility++
			SNOW_ON_THE_ROAD -> snowOnTheRoad++
			HEAVY_WIND -> heavyWind++
			ICE_ON_THE_ROAD -> iceOnTheRoad++
			REINDEER_NEAR_THE_ROAD -> reindeerNearTheRoad++
			DANGEROUS_SITUATION_FM -> dangerousSituation++
			WRONG_WAY_DRIVER -> wrongWayDriver++
			PERSON_ON_ROAD -> personOnRoad++
			UNKNOWN -> unknown++
			else -> {}
		}
	}
	
}
