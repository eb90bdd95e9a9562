/*
 * Resolves any CITSUrl to a URL string, reading enum-backed URLs from Android string resources
 * through the given context.
 */
@file:JvmName("CITSUrlKt")

package landeto.cits.sdk.core.model.data

import android.content.Context

fun CITSUrl.getUrlString(context: Context): String {
    return when (this) {
        is CITSUrlString -> this.url
        is CITSUrlEnum -> context.getString(this.citsBaseURL.url)
        else -> ""
    }
}
