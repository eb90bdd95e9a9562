package app.menu.compose

import app.datausage.HostTracker
import nl.talririx.models.data.datausage.Host
import nl.talririx.models.enums.SignalScreens

/** Counts a request for the tracked host the url belongs to, or starts tracking the url's host. */
internal class DispatchLambda(private val hostTracker: HostTracker) : (String) -> Unit {

    override fun invoke(url: String) {
        val hosts = hostTracker.hosts
        // Case-sensitive substring match in list order, so a hostname contained in another claims
        // that host's urls if listed first.
        val host = hosts.firstOrNull { url.contains(it.hostname, false) }
        if (host != null) {
            host.amountOfRequests = host.amountOfRequests + 1
        } else {
            // A url without "//", such as "host/path", yields two parts and is not tracked.
            val parts = url.split("/")
            // "scheme://host/..." splits into "scheme:", "" and the host
            if (parts.size > 2) {
                // Any port stays part of the host.
                hosts.add(Host(parts[2]))
            }
        }
    }
}

/** Forwards a warning toggle for speed cameras. */
internal class SpeedCamWarningToggle(
    private val onToggleWarning: (SignalScreens, Boolean) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        onToggleWarning(SignalScreens.SPEED_CAMS, enabled)
    }
}
