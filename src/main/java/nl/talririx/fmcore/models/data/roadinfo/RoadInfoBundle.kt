/*
 * Keeps a road position (road id, road name, hectometre marker, direction and two change flags) in
 * a private Android Bundle, each property reading and writing its own key. A missing key reads
 * back as null, HmpDirection.UNKNOWN or false. Equality and hashing use only road, hectometre
 * value and direction, so roadId and the change flags never affect comparison.
 */
package nl.talririx.fmcore.models.data.roadinfo

import android.os.Bundle
import nl.talririx.fmcore.data.enums.HmpDirection
import nl.talririx.fmcore.service.roadinfo.model.Hmp

class RoadInfoBundle {

	private val bundle: Bundle = Bundle()

	override fun equals(other: Any?): Boolean {
		return if (other is RoadInfoBundle) {
			this.road == other.road && this.hmpFloat == other.hmpFloat && this.direction == other.direction
		} else false
	}

	override fun hashCode(): Int {
		var result = road?.hashCode() ?: 0
		hmpFloat?.let {
			// Adding 0.0f turns -0.0f into 0.0f, so two markers that compare equal under Kotlin's
			// IEEE float equality also hash alike.
			result = result xor (it + 0.0f).hashCode()
		}
		result = result xor direction.hashCode()
		return result
	}

	var roadId: String?
		get() = if (bundle.containsKey(KEY_ROAD_ID)) bundle.getString(KEY_ROAD_ID) else null
		set(value) = bundle.putString(KEY_ROAD_ID, value)

	var road: String?
		get() = if (bundle.containsKey(KEY_ROAD)) bundle.getString(KEY_ROAD) else null
		set(value) = bundle.putString(KEY_ROAD, value)

	var hmp: Hmp?
		get() = if (bundle.containsKey(KEY_HMP)) bundle.getParcelable(KEY_HMP) else null
		set(hmp) = bundle.putParcelable(KEY_HMP, hmp)

	val hmpFloat: Float?
		get() = hmp?.hectometre

	var direction: HmpDirection
		get() = if (bundle.containsKey(KEY_DIRECTION)) HmpDirection.valueOf(bundle.getString(KEY_DIRECTION)!!) else HmpDirection.UNKNOWN
		set(direction) = bundle.putString(KEY_DIRECTION, direction.name)

	var isRoadChanged: Boolean
		get() = if (bundle.containsKey(KEY_ROAD_CHANGED)) bundle.getBoolean(KEY_ROAD_CHANGED) else false
		set(roadChanged) = bundle.putBoolean(KEY_ROAD_CHANGED, roadChanged)

	var isDirectionChanged: Boolean
		get() = if (bundle.containsKey(KEY_DIRECTION_CHANGED)) bundle.getBoolean(KEY_DIRECTION_CHANGED) else false
		set(directionChanged) = bundle.putBoolean(KEY_DIRECTION_CHANGED, directionChanged)

	companion object {
		const val KEY_ROAD_ID = "roadId"
		const val KEY_ROAD = "road"
		const val KEY_HMP = "hmp"
		const val KEY_DIRECTION = "direction"
		const val KEY_ROAD_CHANGED = "roadChanged"
		const val KEY_DIRECTION_CHANGED = "directionChanged"
	}
}
