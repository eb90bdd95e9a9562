package nl.talririx.parking.data.model.reponse

/**
 * The Ogone alias request the 4411 API prepares: the form action and the fields that go with the
 * card data to Ogone.
 */
data class Parking4411Alias(
    val action: String,
    val pspid: String,
    val accepturl: String,
    val exceptionurl: String,
    val shasign: String,
    val alias: String,
)
