/*
 * Loads speed cams for the given geohash strings from DbSpeedCamDatabase via getInstance(context),
 * not the report database, converting each row to SpeedCam.
 */
package nl.talririx.fmcore.service.lookahead

import nl.talririx.fmcore.data.databases.speedcam.DbSpeedCam.Companion.toSpeedCam
import nl.talririx.fmcore.data.databases.speedcam.DbSpeedCamDatabase
import nl.talririx.fmcore.data.model.reports.SpeedCam

internal suspend fun EventsAheadService.loadSpeedCamsInGeoHashArea(geoHashArea:List<String>):List<SpeedCam> {
    val dao = DbSpeedCamDatabase.getInstance(context).dbSpeedCamDao()
    return dao.getSpeedCamsByGeoHash(geoHashArea).map {
        it.toSpeedCam()
    }
}
