package app.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * The drop-down menu with its selected item drawn by [controlContent] in a box that takes
 * [headerModifier], the menu's rows by [itemContent] in a popup that takes [menuModifier], and
 * [followContent] after the rows.
 */
@Composable
fun <T> DropDownMenu(
    modifier: Modifier,
    headerModifier: Modifier,
    menuModifier: Modifier = Modifier,
    items: List<T>,
    selectedItem: T,
    onItemSelected: (T) -> Unit,
    followContent: (@Composable () -> Unit)? = null,
    controlContent: @Composable (T) -> Unit,
    itemContent: @Composable (T, Int) -> Unit,
) = DropDownMenu(
    modifier = modifier,
    contentModifier = menuModifier,
    itemModifier = headerModifier,
    items = items,
    selectedItem = selectedItem,
    onItemSelected = onItemSelected,
    footer = followContent,
    selectedItemFactory = { itemModifier: Modifier, item: T -> Box(itemModifier) { controlContent(item) } },
    dropdownItemFactory = itemContent,
)

/** The menu's control: [content], dimmed while the menu can't be opened ([expanded] false). */
@Composable
fun MenuControllerContent(expanded: Boolean, content: @Composable () -> Unit) {
    Box(if (expanded) Modifier else Modifier.alpha(0.38f)) { content() }
}
