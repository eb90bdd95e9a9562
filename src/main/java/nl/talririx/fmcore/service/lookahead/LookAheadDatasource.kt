package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.service.lookahead.model.LookAheadRoad
import retrofit2.Response

interface LookAheadDatasource {

    /**
     * The road id and country code default to null, so callers may leave them out.
     */
    suspend fun getPolyLine(latitude: Double,
                            longitude: Double,
                            bearing: Float,
                            roadId: String? = null,
                            countryCode: String? = null
    ): Response<LookAheadRoad>
}
