package galnomex

import nl.talririx.fmcore.data.databases.DestinationDatabase
import nl.talririx.fmcore.data.enums.DestinationGroup

/**
 * Loads the latest destination saved for the users home
 */
suspend fun UserGalnoMexTask.fetchHomeDestination() =
    DestinationDatabase.getDatabase(context).getDestinationDao().getLatestByGroup(DestinationGroup.HOME.databaseEnum)
