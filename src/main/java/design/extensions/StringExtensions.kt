/*
 * Turns strings with marker characters into Compose AnnotatedStrings: pairs of asterisks become
 * bold runs, and text between '#' marks becomes either a link-annotated span or a bold span,
 * depending on the function. Each function walks the string once, appending unmarked text as plain
 * text and the marked parts with their style.
 */
package design.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import java.util.regex.Pattern
import theme2.LocalFmxColors

fun String.formatBoldAsterisks(): AnnotatedString {
    // A '*' preceded by a backslash is not a delimiter, and the lazy group stops at the first
    // unescaped '*', so "a *b* c *d*" yields two bold runs, b and d.
    val pattern = Pattern.compile("""(?<!\\)\*(.*?)(?<!\\)\*""")
    val matcher = pattern.matcher(this)

    var lastIndex = 0

    val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)

    val text = buildAnnotatedString {
        while (matcher.find()) {
            append(this@formatBoldAsterisks.substring(lastIndex, matcher.start()))

            withStyle(boldStyle) {
                // Escaped asterisks inside a bold run lose their backslash; escapes outside bold
                // runs are appended unchanged.
                append(matcher.group(1).replace("\\*", "*"))
            }

            lastIndex = matcher.end()
        }

        // Appends the tail after the last match, so a lone unmatched '*' stays as literal text.
        append(this@formatBoldAsterisks.substring(lastIndex))
    }

    return text
}

@Composable
fun String.formatClickableLinkCompose() : AnnotatedString {
    // Splitting on '#' makes the odd-indexed pieces the links: "Go #here# now" gives "Go ", "here"
    // and " now", and only "here" gets the link_tag annotation and the link color.
    val textArray = split("#").toTypedArray()
    val sb = AnnotatedString.Builder()
    var clickable = false
    for (str in textArray) {
        if (clickable) {
            // The range is taken before the append, so start is the current builder length and the
            // range covers exactly the piece appended below.
            sb.addStringAnnotation(
                tag = "link_tag",
                annotation = str,
                start = sb.length,
                end = sb.length + str.length
            )
            val linkStyle = SpanStyle(
                color = LocalFmxColors.current.text.link
            )
            sb.addStyle(
                style = linkStyle,
                start = sb.length,
                end = sb.length + str.length
            )
            sb.append(str)
        } else {
            sb.append(str)
        }
        clickable = !clickable
    }
    return sb.toAnnotatedString()
}

/**
 * Text between a pair of '#' becomes bold and the '#' marks themselves are dropped; after an
 * unclosed '#', the rest of the string stays plain.
 */
fun String.formatHashtagBold(): AnnotatedString {
    val resultSb = AnnotatedString.Builder()

    var i = 0
    var bold = false
    var lastIndex = 0
    var boldIndex = 0

    while (i < this.length) {
        val c = this[i++]
        // i has already been advanced, so index is the position of c.
        val index = i-1

        if (c == '#') {
            if (!bold) {
                val text = this.substring(lastIndex, index)
                resultSb.append(text.removeQuotes())
                bold = true
                boldIndex = index
                // lastIndex points at the '#' itself, and removeQuotes strips it from whichever
                // substring later includes it.
                lastIndex = index
            } else {
                // Closing '#': the run from the opening '#' up to here becomes bold, so "x #ab# y"
                // bolds "ab".
                val text = this.substring(boldIndex, index)
                val sb = AnnotatedString.Builder()
                val cleanText = text.removeQuotes()
                sb.addStyle(SpanStyle(fontWeight = FontWeight.Bold), 0, cleanText.length)
                sb.append(cleanText)
                resultSb.append(sb.toAnnotatedString())
                bold = false
                lastIndex = index
            }
        }

        // On the last character, the remainder since lastIndex is flushed; if the string ends with
        // a closing '#', that remainder is only the '#' and adds nothing.
        if (index == this.lastIndex) {
            val text = this.substring(lastIndex, index + 1)
            resultSb.append(text.removeQuotes())
        }
    }
    return resultSb.toAnnotatedString()
}

private fun String.removeQuotes(): String {
    return replace("#", "")
}
