package galnomex

import nl.talririx.fmcore.data.databases.DestinationDatabase
import nl.talririx.fmcore.data.enums.DestinationGroup

/**
 * Loads the latest destination saved for the users home
 */
suspend fun UserGalnoMexTask.fetchHomeDestination() =
    DestinationDatabase.getInstance(context).destinationDao().getLatestByGroup(DestinationGroup.HOME.databaseEnum)
