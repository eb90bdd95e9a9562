package landeto.cits.sdk.core.manager.traffic_sign

import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * The traffic-sign tile servers. Their address is the string resource cits_url, which points at
 * this machine.
 */
enum class CITSTrafficSignURL(@StringRes val urlResource: Int) {
    PRODUCTION(R.string.cits_url),
    ACCEPTANCE(R.string.cits_url)
}
