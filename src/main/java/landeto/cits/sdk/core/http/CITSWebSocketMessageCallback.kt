package landeto.cits.sdk.core.http

/**
 * What the socket manager reports to the service: the connection is ready, it dropped, or a
 * (decrypted, unzipped) message arrived.
 */
interface CITSWebSocketMessageCallback {
    fun onConnected()
    fun onDisconnected()
    fun onMessage(message: String)
}
