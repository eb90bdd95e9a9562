package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.service.lookahead.model.LookAheadRoad
import retrofit2.Response

interface LookAheadDatasource {

    /**
     * Both tokens default to null, so callers may leave them out.
     */
    suspend fun getPolyLine(latitude: Double,
                            longitude: Double,
                            bearing: Float,
                            ptoken: String? = null,
                            nToken: String? = null
    ): Response<LookAheadRoad>
}
