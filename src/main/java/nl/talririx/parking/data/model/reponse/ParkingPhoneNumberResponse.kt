/*
 * 4411 reply whose content holds the phone number as an msisdn string.
 */
package nl.talririx.parking.data.model.reponse

data class ParkingPhoneNumberResponse(
    val status: Parking4411ResponseStatus?,
    val content: Phone,
) {
    data class Phone(
        val msisdn: String,
    )
}
