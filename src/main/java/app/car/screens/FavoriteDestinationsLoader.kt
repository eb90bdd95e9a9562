/*
 * Suspends to fetch the destinations in the favorites group from the database obtained through the
 * owning screen's car context.
 */
package app.car.screens

import nl.talririx.fmcore.data.databases.DestinationDatabase
import nl.talririx.fmcore.data.enums.DestinationGroup

class FavoriteDestinationsLoader(private val screen: CarSearchScreen) {

    suspend fun load() =
        DestinationDatabase.getDatabase(screen.carContext).getDestinationDao().getDestinationsByGroup(DestinationGroup.FAVORITES.databaseEnum)

}
