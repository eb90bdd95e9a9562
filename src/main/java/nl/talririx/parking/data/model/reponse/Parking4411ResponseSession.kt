/*
 * 4411 reply carrying a single Parking4411Session as content, status nullable.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.domain.model.Parking4411Session

data class Parking4411ResponseSession(
    val status: Parking4411ResponseStatus?,
    val content: Parking4411Session,
)
