/*
 * 4411 reply carrying the website login token as content, status nullable.
 */
package nl.talririx.parking.data.model.reponse

import nl.talririx.parking.domain.model.Parking4411Token

data class Parking4411ResponseToken(
    val status: Parking4411ResponseStatus?,
    val content: Parking4411Token,
)
