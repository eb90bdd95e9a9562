package app.toast2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/** The toast's text line, drawn by [TextToastContent]'s body. */
@Composable
fun TextToastContent(text: String, textColor: Color) {
    val body = remember(text, textColor) { TextToastContent(text, textColor.value.toLong()) }
    @Suppress("UNCHECKED_CAST")
    (body as @Composable () -> Unit)()
}

/** The item toast's icon, title and optional description, drawn by [ItemToastContent]'s body. */
@Composable
fun ItemToastContent(
    @DrawableRes iconRes: Int?,
    title: String,
    titleTextColor: Color,
    description: String?,
    descriptionTextColor: Color,
) {
    val body = remember(iconRes, title, titleTextColor, description, descriptionTextColor) {
        ItemToastContent(iconRes, title, titleTextColor.value.toLong(), description, descriptionTextColor.value.toLong())
    }
    @Suppress("UNCHECKED_CAST")
    (body as @Composable () -> Unit)()
}
