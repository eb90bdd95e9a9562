/*
 * Response holding an odometer value, which is nullable and must be null-checked.
 */
package nl.talririx.triphistory.data.model.response

data class OdometerResponse(
    val odoMeter: Double?,
)
