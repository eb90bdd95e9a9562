package richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * The dialog text with its HTML markup (bold, italics, links) turned into styled spans.
 */
fun parseAnnotatedString(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
