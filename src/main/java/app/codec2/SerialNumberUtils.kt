package app.codec2

/** String helpers of the device pairing. */
object SerialNumberUtils {
    /**
     * The serial number as the account API takes it: the text the device reported, without the
     * padding (NUL bytes, spaces, line ends) around it.
     */
    @JvmStatic
    fun formatSerialNumber(serialNumber: String): String = serialNumber.trim { it <= ' ' }
}
