package alrarex

import incidents.IncidentDto
import app.reportversion.ReportVersion

 class AlraRexSaveCoroutine(val service: AlraRexCache, val alraRex: List<IncidentDto>, val countryCode: Int) {
     suspend operator fun invoke() {
         val db = service.reportsDatabase

         // Incidents are replaced before the version row is written. If the replace throws,
         // lastChecked is not updated.
         db.reportTraceDao.replaceIncidentsByCountry(
             incidents = alraRex,
             countryCode = countryCode
         )

         // Stores countryCode as the version and the save time as lastChecked.
         db.incidentDao.insert(
             version = ReportVersion(
                 type = 4,
                 version = countryCode,
                 lastChecked = System.currentTimeMillis()
             )
         )
     }
 }
