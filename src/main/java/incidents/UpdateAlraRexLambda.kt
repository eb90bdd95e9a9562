/*
 * Passes a country's incident list and country code to the DAO's replaceIncidentsByCountry and
 * does nothing else.
 */
package incidents

/**
 * The suspend modifier is kept even though the body is flagged as not needing it.
 */
@Suppress("RedundantSuspendModifier")
suspend fun UpdateAlraRexLambda(dao: IncidentDaoImpl, incidents: List<IncidentDto>, country: Int) {
    dao.replaceIncidentsByCountry(incidents, country)
}
