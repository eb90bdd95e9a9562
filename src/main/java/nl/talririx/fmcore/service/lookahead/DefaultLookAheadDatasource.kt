package nl.talririx.fmcore.service.lookahead

import android.content.Context
import retrofit2.Response
import nl.talririx.fmcore.service.lookahead.model.LookAheadRoad
import nl.talririx.fmcore.service.lookahead.model.LookAheadRoadRequest

class DefaultLookAheadDatasource(val context: Context) : LookAheadDatasource {
    override suspend fun getPolyLine(latitude: Double, longitude: Double, bearing: Float, roadId: String?, countryCode: String?): Response<LookAheadRoad> {
        // LookAheadRoadRequest takes the bearing before latitude and longitude, and a new API is
        // created per call.
        return LookAheadApi.create(context).getPolyLine(LookAheadRoadRequest(bearing, latitude, longitude, roadId, countryCode))
    }
}
