package listener

/**
 * Starts the background services and scheduler tasks of the base service.
 */
fun interface ServiceStartListener {
    fun startServices()
}
