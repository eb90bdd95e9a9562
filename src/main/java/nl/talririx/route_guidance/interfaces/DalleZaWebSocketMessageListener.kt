package nl.talririx.route_guidance.interfaces

import okhttp3.Response

/**
 * What the socket manager reports to DalleZa.
 */
interface DalleZaWebSocketMessageListener {
    fun onMessage(message: String)
    fun onConnected(response: Response)
    fun onClose()
    fun onFailed(response: Response?)
}
