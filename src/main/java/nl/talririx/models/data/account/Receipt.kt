package nl.talririx.models.data.account

/**
 * Holds the data of a purchase receipt.
 *
 * @param deviceType the type of device associated with the Purchase.
 * @param userId the User-associated ID for the purchase made.
 * @param deviceId the ID of the device for the purchase made.
 * @param productId the ID of the product purchased.
 * @param receipt the receipt associated with the Purchase made.
 */
data class Receipt(
    val deviceType: String = "Android",
    val userId: String,
    val deviceId: String,
    val productId: String,
    val receipt: String
)
