/*
 * Saves one country's parsed incidents by replacing that country's rows through the incident DAO,
 * then inserting a version row.
 */
package alrarex

import incidents.IncidentDto
import app.reportversion.ReportVersionEntity

 class AlraRexSaveCoroutine(val service: AlraRexCache, val alraRex: List<IncidentDto>, val countryCode: Int) {
     suspend operator fun invoke() {
         val db = service.reportsDatabase

         // This step runs first, so if it throws, no new version row is written.
         db.incidentDao().replaceIncidentsByCountry(
             incidents = alraRex,
             country = countryCode
         )

         // Stores the save time as the version of report type 4 for this country.
         db.reportTraceDao().insert(
             version = ReportVersionEntity(
                 reportType = 4,
                 country = countryCode,
                 version = System.currentTimeMillis()
             )
         )
     }
 }
