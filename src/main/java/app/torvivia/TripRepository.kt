package app.torvivia

import android.content.Context
import androidx.lifecycle.LiveData
import app.analytics2.AnalyticsLogger
import app.network.retry.callWithRetry
import app.progress.DateFormats
import app.subscription.hasTalveRaEntitlement
import app.trips.db.GenerateTripDao
import app.talvera.support.TalveRaHelper
import javax.inject.Inject
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.triphistory.data.api.FMTripHistoryApi
import nl.talririx.triphistory.data.db.FMTripDatabase
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.data.model.request.UpdateTripRequest
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.GenerateTripData

/**
 * Trip changes go through tripRemote and generated trip data through the local tripStore. Add,
 * delete and update log an analytics event first.
 */
class TripRepository @Inject constructor(
    val context: Context,
    val tripSource: TripSaver,
    val tripRemote: RemoteTripDataSource,
) : app.trips.TripRepository {
    val tripApi: FMTripHistoryApi = FMTripHistoryApi.create(context = context)
    val tripStore: GenerateTripDao = FMTripDatabase.getInstance(context).generateTripDao()
    val trips: LiveData<List<FMTrip>> = tripSource.dataSource.trips

    override suspend fun loadTrips(): List<GenerateTripData> = tripStore.getAllTripData()

    override suspend fun saveGeneratedTrip(data: GenerateTripData) {
        tripStore.deleteTripData(data)
    }

    override suspend fun updateTripType(id1: String, id2: String, type: FMTrip.Type): Result<BaseResponse> =
        tripRemote.generateTrip2(id1, id2, type)

    override suspend fun saveGeneratedTrips(data: GenerateTripData) {
        tripStore.insertTripData(data)
    }

    /**
     * Both checks must pass. && short-circuits, so the helper is not asked when the entitlement is
     * missing.
     */
    override fun isTripRecordingEnabled(context: Context): Boolean =
        context.hasTalveRaEntitlement() &&
                TalveRaHelper.isRecordingEnabled(context)

    /**
     * The event is logged before the request is sent, so it is recorded even if the remote call
     * fails. A null type gives a null param value.
     */
    override suspend fun addManualTrip(request: ManualTripRequest): Result<BaseResponse> {
        val eventParam = StringParam(
            key = "type",
            value = request.type?.name,
        )
        AnalyticsLogger.logEventWithParams(
            context,
            "trip_logging_manually_add_trip",
            eventParam,
        )
        return tripRemote.insertTripManually2(request)
    }

    /**
     * Both the analytics event and the request are issued on every call, whatever the value of
     * deleteAll.
     */
    suspend fun deleteTrips(
        tripIds: String,
        startDate: String,
        endDate: String,
        deleteAll: Boolean
    ): Result<BaseResponse> {
        // tripIds is a comma separated list
        val eventParam = StringParam(
            key = "count",
            value = tripIds.split(',').size.toString(),
        )
        // The count is the number of comma-separated pieces: "a,b,c" gives 3. An empty string
        // still splits into one piece and gives 1.
        AnalyticsLogger.logEventWithParams(
            context,
            "trip_logging_delete_trip",
            eventParam,
        )
        return tripRemote.deleteTrips2(tripIds, startDate, endDate, deleteAll)
    }

    suspend fun loadTripPage(page: Int, pageSize: Int): Result<BaseResponse> =
        tripRemote.getTrips2(page, pageSize)

    suspend fun calculateTripDistance(
        start: String,
        end: String,
        unit: String,
        threshold: Float?
    ): BaseResponse =
        callWithRetry(retries = 1) {
            tripRemote.calculateTripDistance2(
                start, end, unit,
                threshold,
            )
        }

    suspend fun updateTrip(id: String, trip: FMTrip): Result<BaseResponse> {
        val eventParam = StringParam(
            key = "type",
            value = trip.type?.name,
        )
        AnalyticsLogger.logEventWithParams(
            context,
            "trip_logging_update_trip",
            eventParam,
        )
        // Start and end times are written with the UTC millisecond format. Odometer values are
        // converted with toInt to fit the request.
        val request = UpdateTripRequest(
            tripType = trip.type,
            startDate = DateFormats.utcMillisFormat().format(trip.startTime),
            endDate = DateFormats.utcMillisFormat().format(trip.endTime),
            routeDistance = trip.distanceKm,
            startOdometer = trip.odoMeterStart.toInt(),
            endOdometer = trip.odoMeterStop.toInt(),
            deviationDistance = trip.privateDetourDistanceKm,
            note = trip.note,
        )
        return tripRemote.updateTrip2(
            id,
            request,
        )
    }
}
