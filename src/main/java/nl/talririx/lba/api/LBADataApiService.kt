package nl.talririx.lba.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.network.HttpClientFactory
import app.interceptor.BodyBufferingInterceptor
import app.log2.AppLog
import nl.talririx.lba.model.AgeRange
import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.LBAGeometryCollection
import nl.talririx.lba.model.TimeOfDay
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header

interface LBADataApiService {
    /**
     * Standard conditional GET. A 304 reply carries no body, so there is nothing to parse.
     */
    @GET("data-v3.gz")
    suspend fun getLBAData(@Header(MODIFIED_SINCE) modifiedSinceHeader: String): Response<ResponseBody>

    companion object {
        private const val MODIFIED_SINCE = "If-Modified-Since"

        fun create(baseUrl: String): LBADataApiService {
            return Retrofit.Builder()
                .client(
                    HttpClientFactory.newBuilder().apply {
                        addInterceptor(BodyBufferingInterceptor())
                        addInterceptor(
                            HttpLoggingInterceptor().apply {
                                // BODY level logs the full response, including the whole data
                                // file.
                                level = HttpLoggingInterceptor.Level.BODY
                            },
                        )
                    }.build(),
                )
                .baseUrl(baseUrl)
                .build()
                .create(LBADataApiService::class.java)
        }

        // Parse data from api
        fun parseLBAJson(
            stringBody: String,
            majorVersion: Int,
        ): List<LBA> {
            // Any failure here, such as a body that is not a JSON array, yields an empty list
            // rather than partial data.
            try {
                val json = JSONArray(stringBody)
                // Create a list of LBA's from the response whose major version code is not higher than the given one.
                val allLBAWithSameVersionCode =
                    mutableListOf<LBA>().apply {
                        // Filter LBA's on the major version code. Iterating over the response
                        for (i in 0 until json.length()) {
                            // A missing version gives null. That counts as major 0, so the entry
                            // passes the filter whenever majorVersion is at least 0.
                            val version = getRawVersionCodeOfLBA(json.getJSONObject(i))
                            // Compare set major version code with response major version code
                            if (majorVersion >= getMajorOfLBA(version)) {
                                // Entries that fail to deserialise are dropped without stopping
                                // the loop.
                                getLBAFromJson(json.getJSONObject(i))?.let { lba ->
                                    add(lba)
                                }
                            }
                        }
                    }

                // Create a list with the highest version code of each LBA.
                return allLBAWithSameVersionCode
                    .groupBy { lba -> lba.id }
                    .mapNotNull { (_, lbaList) ->
                        lbaList.maxByOrNull { lba -> getMajorOfLBA(lba.version) }
                    }
            } catch (e: Exception) {
                AppLog.logError("[LBA] Exception parsing LBA data: $e")
                return emptyList()
            }
        }

        private fun getRawVersionCodeOfLBA(
            json: JSONObject,
        ): String? {
            return try {
                json.getString("version")
            } catch (e: Exception) {
                AppLog.logError("[LBA] Could not find field version: $e")
                null
            }
        }

        // Returns the major part (before the first dot) of a version string, or 0 if it is missing or not a number.
        private fun getMajorOfLBA(
            lbaVersionCode: String?,
        ): Int {
            // Examples: "2.10" gives 2, "7" gives 7, null gives 0, "x.1" gives 0 through
            // NumberFormatException.
            return try {
                val inputString = lbaVersionCode
                // Use substring to get the part before the first dot
                val firstDotIndex = inputString?.indexOf(".")
                // For null input the safe call skips substring and its arguments, so
                // firstDotIndex!! is never evaluated.
                val stringPartOfVersion =
                    if (firstDotIndex != -1) inputString?.substring(0, firstDotIndex!!) else inputString

                // Convert the string to an integer
                stringPartOfVersion?.toInt()
            } catch (e: Exception) {
                AppLog.logError("[LBA] Sub string not parsable to Int: $e")
                0
            } ?: 0
        }

        private fun getLBAFromJson(
            json: JSONObject,
        ): LBA? {
            return try {
                // Use Gson to deserialize JSON to LBA object
                lbaGson.fromJson(json.toString(), LBA::class.java)
            } catch (e: Exception) {
                AppLog.logError("[LBA] Not parsing LBA: $e")
                null
            }
        }

        // Create a Gson instance
        val lbaGson: Gson =
            GsonBuilder()
                .registerTypeHierarchyAdapter(
                    TimeOfDay::class.java,
                    TimeOfDay.Companion,
                )
                .registerTypeHierarchyAdapter(AgeRange::class.java, AgeRange.Companion)
                .registerTypeHierarchyAdapter(
                    LBAGeometryCollection::class.java,
                    LBAGeometryCollection.Companion,
                )
                .create()
    }
}
