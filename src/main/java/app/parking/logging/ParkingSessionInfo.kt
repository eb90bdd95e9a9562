/*
 * Describes a parking session in one of two shapes, chosen by whether a phone number is known;
 * both need an end time, while email and start time may be null.
 */
package app.parking.logging

sealed class ParkingSessionInfo {
    abstract val phoneNumber: String?
    abstract val emailAddress: String?
    abstract val startDateTime: String?
    abstract val endDateTime: String

    data class WithPhoneNumber(
        override val phoneNumber: String,
        override val emailAddress: String?,
        override val startDateTime: String?,
        override val endDateTime: String,
    ) : ParkingSessionInfo()

    data class WithoutPhoneNumber(
        override val emailAddress: String?,
        override val startDateTime: String?,
        override val endDateTime: String,
    ) : ParkingSessionInfo() {
        /**
         * Reads as fixed text, so it is never null.
         */
        override val phoneNumber: String
            get() = "unknown"
    }
}
