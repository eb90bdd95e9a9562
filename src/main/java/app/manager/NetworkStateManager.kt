/*
 * Tracks the networks that connectivity callbacks report as available, keeping them in a set and
 * logging each change to the app log and Crashlytics. onAvailable adds a network and logs the full
 * set. onLost removes it and, when none remain, reports the loss as an exception instead of a
 * normal log line. The callbacks fire only while the instance is registered with
 * ConnectivityManager; networkRequest describes networks that have internet capability.
 */
package app.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.lazy.SingletonHolder
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.HashSet

class NetworkStateManager private constructor(private val context: Context) :
    ConnectivityManager.NetworkCallback() {

    /**
     * A set, so a network reported available twice is held once, and losing an unknown network
     * changes nothing.
     */
    private val activeNetworks = HashSet<Network>()
    private val connectivityManager by lazy { context.getSystemService(ConnectivityManager::class.java) }
    private val networkRequest by lazy {
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
    }

    override fun onAvailable(network: Network) {
        activeNetworks.add(network)
        // The message lists every network still in the set, including the one just added.
        val networksJoined = activeNetworks.joinToString { it.toString() }
        "[NetworkStateManager] New network available: $network. Active networks: $networksJoined".also {
            AppLog.getLogger()?.info(it)
            try {
                FirebaseCrashlytics.getInstance().log(it)
            } catch (e: IllegalStateException) {
                AppLog.logExceptionLocally("Exception logging to firebase crashlytics", e)
            }
        }
    }

    override fun onLost(network: Network) {
        activeNetworks.remove(network)

        // An empty set means no connection at all, so this case goes through logException and
        // returns before the normal info log.
        if (activeNetworks.isEmpty()) {
            AppLog.logException(
                "[NetworkStateManager] Network lost: $network. No network connection available!",
                null
            )
            return
        }
        val networksJoined = activeNetworks.joinToString { it.toString() }
        "[NetworkStateManager] Network lost: $network. Active networks: $networksJoined".also {
            AppLog.getLogger()?.info(it)
            try {
                FirebaseCrashlytics.getInstance().log(it)
            } catch (e: IllegalStateException) {
                AppLog.logExceptionLocally("Exception logging to firebase crashlytics", e)
            }
        }
    }

    /**
     * The constructor is private; instances come from holder, which receives the constructor
     * reference as its creator.
     */
    class NetworkStateManagerHolder(creator: (Context) -> NetworkStateManager) :
        SingletonHolder<NetworkStateManager>(creator)

    companion object {
        val holder = NetworkStateManagerHolder(::NetworkStateManager)
    }
}
