package settings

/** Reads a stored comma-separated device list; blank entries are dropped. */
object DeviceListParser {
    fun parse(value: String): List<String> = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
