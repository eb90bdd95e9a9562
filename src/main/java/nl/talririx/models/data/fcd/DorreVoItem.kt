/*
 * Parses one collection project from JSON: its name, send interval, count and matrix flags, a
 * geohash set and an optional fixed id prefix. It also supplies a per-device persistent id and the
 * next trip number. getConstantId returns a stored id or creates and saves one: under a dedicated
 * preference for the TRAFFIC_ENTERPRISE project, otherwise in a Gson-serialised map keyed by
 * project name. Equality and hashing use only the name, the interval and the geohash count.
 */
package nl.talririx.models.data.fcd

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.core.coroutines.isNotNullOrEmpty
import app.prefs.PrefKey
import org.json.JSONArray
import org.json.JSONObject
import app.settings5.AppPreferences
import app.progress.PrefKeys
import java.util.UUID

class DorreVoItem(jsonObject: JSONObject) {

    companion object {
        private const val TRAFFIC_ENTERPRISE = "Verkeersonderneming"
        private val PREF_CONSTANT_IDS = PrefKey("pref_constant_project_id", HashMap<String, String>())
    }

    /**
     * NAME, INT and GEOHASHES are required, since the org.json getters throw when a key is
     * missing; COUNT and INCLUDE_MATRIX_SIGNS default to false.
     */
    val projectName: String = jsonObject.getString("NAME")
    val interval = jsonObject.getInt("INT")
    val shouldCount = jsonObject.has("COUNT") && jsonObject.getBoolean("COUNT")
    val shouldAddMatrix = jsonObject.has("INCLUDE_MATRIX_SIGNS") && jsonObject.getBoolean("INCLUDE_MATRIX_SIGNS")
    val geoHashes: MutableSet<String>
    /**
     * A non-null prefix is what makes hasConstantId true.
     */
    var idPrefix = if (jsonObject.has("FIXED_ID_PREFIX")) jsonObject.getString("FIXED_ID_PREFIX") else null

    init {
        // LinkedHashSet keeps the configured order and drops duplicate geohashes.
        geoHashes = LinkedHashSet()
        val hashArray: JSONArray = jsonObject.getJSONArray("GEOHASHES")
        for (i in 0 until hashArray.length()) {
            geoHashes.add(hashArray.getString(i))
        }
    }

    /**
     * Same name, interval and number of geohashes compare equal, as hashCode combines them.
     */
    override fun equals(other: Any?) = other is DorreVoItem && other.projectName == projectName &&
            other.interval == interval && other.geoHashes.size == geoHashes.size

    fun getConstantId(context: Context): String {

        if (projectName == TRAFFIC_ENTERPRISE) {
            val id = PrefKeys.trafficEnterpriseUuid.getString(context)
            if (id != null && id.isNotNullOrEmpty())
                return id

            // This project gets a fixed "VRO-" prefix instead of idPrefix.
            val new_id = "VRO-" + UUID.randomUUID().toString()
            PrefKeys.trafficEnterpriseUuid.putString2(context, new_id)

            return new_id
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val jsonValue = prefs.getString(PREF_CONSTANT_IDS.key, Gson().toJson(PREF_CONSTANT_IDS.defaultValue))
        val listType = TypeToken.getParameterized(HashMap::class.java, String::class.java, String::class.java).type

        // A null Gson result falls back to an empty map, so a new id is generated.
        val idMap: HashMap<String, String> = Gson().fromJson(jsonValue, listType) ?: HashMap()
        val id = idMap[projectName]
        if (!id.isNullOrEmpty())
            return id

        val newId = idPrefix + UUID.randomUUID().toString()
        idMap[projectName] = newId
        // Writes only when the serialised map differs from what is stored.
        if (prefs.getString(PREF_CONSTANT_IDS.key, Gson().toJson(PREF_CONSTANT_IDS.defaultValue)) != Gson().toJson(idMap))
            PREF_CONSTANT_IDS.putString2(context, Gson().toJson(idMap))
        return newId
    }

    /**
     * Stored value plus one, with the key defaulting to 0; for example, stored 4 gives 5. Nothing
     * here increments it.
     */
    fun getTripCount(context: Context) = AppPreferences.getIntPref(context, PrefKey("fcdproj-$projectName", 0), null) + 1

    fun hasConstantId() = idPrefix != null

    override fun hashCode(): Int {
        // The name hash XOR the interval XOR the geohash count, matching the fields equals
        // compares.
        var hash = projectName.hashCode() xor interval
        hash = hash xor geoHashes.size
        return hash
    }

    override fun toString() = "$projectName, $interval, ${geoHashes.size} GeoHashes."
}
