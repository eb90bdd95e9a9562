package landeto.cits.sdk.core.model.enums

import androidx.annotation.StringRes
import rge.tech.usuarios.R

/**
 * The report-rating back ends. Their address is the string resource cits_url, which points at
 * this machine.
 */
enum class RatingCITSURL(@StringRes val url: Int) {
    RATING_API(R.string.cits_url),
    RATING_API_ACCEPTANCE(R.string.cits_url)
}
