/*
 * 4411 reply whose content is a list of Norsavex4411Session records, status nullable.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.domain.model.Norsavex4411Session

data class Norsavex4411ResponseSessions(
    val status: Parking4411ResponseStatus?,
    val content: List<Norsavex4411Session>,
)
