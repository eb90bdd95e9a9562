package nl.talririx.lba.model

import android.content.Context
import android.net.Uri

/** The content an LBA shows; only text content exists. */
interface LBAContent

/** Text with an optional link button (JSON keys text, btn_text, btn_url). */
data class LBATextContent(
    val text: String? = null,
    val btn_text: String? = null,
    val btn_url: String? = null,
) : LBAContent {
    fun getUri(context: Context): Uri = Uri.parse(btn_url.orEmpty())
}
