/*
 * Parses event information from JSON into fields that keep their defaults for anything absent. A
 * null root leaves every field at its default, giving an empty record with blank strings, version
 * -1 and both flags false. Nested arrays become lists of strings and of RelatedEvent objects, and
 * a dates object becomes a Dates.
 */
package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Info @Throws(JSONException::class) constructor(root: JSONObject? = null) {
    var eventID = ""
    var confirmed = ""
    var source = ""
    var sourceID = ""
    var version = -1
    var author: String? = null
    var countries: ArrayList<String>? = null
    var relatedTo: ArrayList<RelatedEvent>? = null
    var dates: Dates? = null
    var isDeleted = false
    var isBlackListed = false

    init {
        if (root != null) {
            // optString yields an empty string, not null, when author is missing.
            author = root.optString("author")
            // countries stays null when the key is absent or its value is not an array.
            if (root.has("countries")) {
                val countries = root.optJSONArray("countries")
                this.countries = if (countries != null) {
                    val tempList = ArrayList<String>()
                    for (i in 0 until countries.length()) {
                        tempList.add(countries.getString(i))
                    }
                    tempList
                } else {
                    null
                }
            }
            if (root.has("relatedTo")) {
                val relatedTos: JSONArray? = root.optJSONArray("relatedTo")
                var relatedToList: ArrayList<RelatedEvent>? = null
                if (relatedTos != null) {
                    relatedToList = ArrayList()
                    for (i in 0 until relatedTos.length()) {
                        val current: JSONObject = relatedTos.getJSONObject(i)
                        relatedToList.add(RelatedEvent(current))
                    }
                }
                relatedTo = relatedToList
            }
            // getJSONObject throws JSONException when dates holds something other than an object,
            // aborting the whole parse.
            if (root.has("dates")) {
                val current: JSONObject = root.getJSONObject("dates")
                dates = Dates(current)
            }
            eventID = root.optString("eventID")
            confirmed = root.optString("confirmed", "")
            source = root.optString("source")
            sourceID = root.optString("sourceID")
            // A missing or non-numeric version keeps -1.
            version = root.optInt("version", -1)
            // Both flags stay false unless their keys are present.
            if (root.has("isDeleted")) {
                isDeleted = root.optBoolean("isDeleted")
            }
            if (root.has("isBlackListed")) {
                isBlackListed = root.optBoolean("isBlackListed")
            }
        }
    }
}
