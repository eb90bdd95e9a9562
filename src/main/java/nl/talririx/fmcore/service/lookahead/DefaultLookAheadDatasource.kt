package nl.talririx.fmcore.service.lookahead

import android.content.Context
import retrofit2.Response
import nl.talririx.fmcore.service.lookahead.model.LookAheadRoad
import nl.talririx.fmcore.service.lookahead.model.LookAheadRoadRequest

class DefaultLookAheadDatasource(val context: Context) : LookAheadDatasource {
    override suspend fun getPolyLine(lat: Double, lon: Double, distance: Float, from: String?, to : String?): Response<LookAheadRoad> {
        // LookAheadRoadRequest takes distance before lat and lon, and a new API is created per
        // call.
        return LookAheadApi.create(context).getPolyLine(LookAheadRoadRequest(distance, lat, lon, from, to))
    }
}
