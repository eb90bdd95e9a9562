/*
 * 4411 reply whose content is a list of Parking4411Session, status nullable.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.domain.model.Parking4411Session

data class Parking4411ResponseSessions(
    val status: Parking4411ResponseStatus?,
    val content: List<Parking4411Session>,
)
