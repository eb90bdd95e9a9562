package com.landeto.hypervisor.interfaces

import okhttp3.Response

/**
 * What the socket manager reports to Hypervisor.
 */
interface HypervisorWebSocketMessageListener {
    fun onMessage(message: String)
    fun onConnected(response: Response)
    fun onClose()
    fun onFailed(failure: Response?)
}
