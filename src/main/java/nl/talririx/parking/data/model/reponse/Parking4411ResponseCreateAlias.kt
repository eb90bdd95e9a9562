/*
 * 4411 reply carrying the prepared Ogone alias request as its content.
 */
package nl.talririx.parking.data.model.reponse

data class Parking4411ResponseCreateAlias(
    val status: Parking4411ResponseStatus?,
    val content: Parking4411Alias,
)
