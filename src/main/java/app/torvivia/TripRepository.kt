/*
 * Gives the app one injectable class for trip data. Generated-trip rows are read and written
 * through a DAO from the trip database, and remote trips are created, changed, deleted and paged
 * through the remote data source. The observed trip list is taken straight from the trip saver.
 * Adding, deleting and updating remote trips first log an analytics event with one string
 * parameter, then delegate and return the remote Result unchanged.
 */
package app.torvivia

import android.content.Context
import androidx.lifecycle.LiveData
import app.analytics2.AnalyticsLogger
import app.network.retry.callWithRetry
import app.progress.DateFormats
import app.trips.db.GenerateTripDao
import app.talvera.support.TalveRaHelper
import javax.inject.Inject
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.triphistory.data.api.FMTripHistoryApi
import nl.talririx.triphistory.data.db.FMTripDatabase
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.triphistory.data.model.request.ManualTripRequest
import nl.talririx.triphistory.data.model.request.UpdateTripRequest
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.GenerateTripData

class TripRepository @Inject constructor(
    val context: Context,
    val tripSource: TripSaver,
    val tripRemote: RemoteTripDataSource,
) {
    val tripApi: FMTripHistoryApi = FMTripHistoryApi.create(context = context)
    /**
     * Built once per repository instance, and every local read, insert and delete below goes
     * through this DAO.
     */
    val tripStore: GenerateTripDao = FMTripDatabase.getInstance(context).getGenerateTripDataDao()
    @JvmField
    val trips: LiveData<List<FMTrip>> = tripSource.trips

    suspend fun loadTrips(): List<GenerateTripData> = tripStore.getAllTripData()

    suspend fun saveGeneratedTrip(data: GenerateTripData) {
        tripStore.deleteTripData(data)
    }

    /**
     * The remote call receives both ids and the type as given, so a null type is passed through
     * rather than rejected.
     */
    suspend fun updateTripType(id1: String, id2: String, type: FMTrip.Type?): Result<FMTrip> =
        tripRemote.generateTrip2(id1, id2, type)

    suspend fun saveGeneratedTrips(data: GenerateTripData) {
        tripStore.insertTripData(data)
    }

    /**
     * Recording counts as enabled only when both checks pass. The entitlement check runs first,
     * and the second check is skipped if it fails.
     */
    fun isTripRecordingEnabled(context: Context): Boolean =
        TalveRaHelper.hasTalveRaEntitlement(context) &&
                TalveRaHelper.isTalveRaEnabled(context)

    suspend fun addManualTrip(request: ManualTripRequest): Result<FMTrip> {
        // A trip with a null type logs an empty string rather than failing.
        val eventParam = StringParam(
            first = "type",
            second = request.type?.name.orEmpty(),
        )
        AnalyticsLogger.logEventWithParams(
            context,
            "trip_logging_manually_add_trip",
            eventParam,
        )
        return tripRemote.insertTripManually2(request)
    }

    suspend fun deleteTrips(
        tripIds: String,
        startDate: String,
        endDate: String,
        deleteAll: Boolean
    ): Result<Int?> {
        // tripIds is a comma separated list
        val eventParam = StringParam(
            first = "count",
            second = tripIds.split(',').size.toString(),
        )
        // The count is the number of comma-separated pieces, so "a,b,c" logs 3. An empty string
        // still logs 1, because split always returns at least one element.
        AnalyticsLogger.logEventWithParams(
            context,
            "trip_logging_delete_trip",
            eventParam,
        )
        // The event is sent before the remote call, so it is logged even when the deletion fails.
        return tripRemote.deleteTrips2(tripIds, startDate, endDate, deleteAll)
    }

    suspend fun loadTripPage(limit: Int, offset: Int): Result<Set<FMTrip>> =
        tripRemote.getTrips2(limit, offset)

    suspend fun calculateTripDistance(
        start: String?,
        end: String?,
        unit: String?,
        threshold: Float?
    ): ResultWrapper<Void> =
        callWithRetry(retries = 1) {
            updateClient(
                start, end, unit,
                threshold,
            )
        }

    /**
     * The request is built from the trip's own fields, and the id parameter alone selects which
     * remote trip is changed.
     */
    suspend fun updateTrip(id: String, trip: FMTrip): Result<FMTrip> {
        val eventParam = StringParam(
            first = "type",
            second = trip.type?.name.orEmpty(),
        )
        AnalyticsLogger.logEventWithParams(
            context,
            "trip_logging_update_trip",
            eventParam,
        )
        // Start and end times use the UTC millisecond formatter, and odometer readings are
        // narrowed with toInt.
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
