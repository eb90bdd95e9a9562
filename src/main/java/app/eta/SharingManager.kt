package app.eta

import android.content.Context
import app.lazy.SingletonHolder
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import nl.talririx.models.enums.EtaStatusEnum
import rge.tech.usuarios.R

/**
 * Shares a trip's ETA live over the ETA server's socket: once connected the share is announced as
 * driving and the position goes out every second (EtaStatusBroadcastTask, EtaUpdater); stopping
 * sends the reason (arrived, aborted ...) and closes the socket.
 */
class SharingManager(context: Context) {

    companion object : SingletonHolder<SharingManager>(SharingManagerConstructor)

    private val context: Context = context.applicationContext
    private val updater = EtaUpdater()
    private var socket: Socket? = null

    fun startSharing(shareId: String) {
        close()
        val options = IO.Options().apply { transports = arrayOf(WebSocket.NAME) }
        val socket = IO.socket(context.getString(R.string.url_eta_socket), options)
        this.socket = socket
        socket.on(Socket.EVENT_CONNECT, EtaStatusBroadcastTask(shareId, updater, socket))
        socket.connect()
    }

    fun stopSharing(shareId: String, reason: EtaStatusEnum) {
        socket?.emit("eta-status", shareId, reason.description)
        close()
    }

    private fun close() {
        updater.timer.cancel()
        socket?.let {
            it.off()
            it.disconnect()
        }
        socket = null
    }
}
