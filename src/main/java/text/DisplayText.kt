package text

import java.util.Locale

/** Text as a heading shows it: a date line such as "maandag 3 juni 2024" starts with a capital. */
object DisplayText {
    fun format(text: String): String = text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
