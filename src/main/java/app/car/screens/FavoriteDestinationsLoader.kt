package app.car.screens

import nl.talririx.fmcore.data.databases.DestinationDatabase

class FavoriteDestinationsLoader(private val screen: DestinationPresenter) {

    /**
     * Suspends, so it must be called from a coroutine. The database is looked up through the
     * presenter's car context.
     */
    suspend fun load() =
        DestinationDatabase.instance(screen.carContext).destinationDao().groupFiveDestinations()

}
