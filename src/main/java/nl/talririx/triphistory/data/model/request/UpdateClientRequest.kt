/*
 * Groups nullable make, model, license plate and cost-per-km values for a client update.
 */
package nl.talririx.triphistory.data.model.request

data class UpdateClientRequest(
    val make: String?,
    val model: String?,
    val licensePlate: String?,
    val costPerKm: Float?,
)
