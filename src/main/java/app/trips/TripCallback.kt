package app.trips

interface TripCallback {
    /**
     * Called when a trip starts or ends, so values kept beside the trips (the odometer) follow.
     */
    suspend fun onTripUpdate(endOdometerUpdate: Boolean)
}
