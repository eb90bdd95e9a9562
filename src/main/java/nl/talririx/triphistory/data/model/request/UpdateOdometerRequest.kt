/*
 * Request body that carries a new odometer value as a double.
 */
package nl.talririx.triphistory.data.model.request

data class UpdateOdometerRequest(
    val odometer: Double,
)
