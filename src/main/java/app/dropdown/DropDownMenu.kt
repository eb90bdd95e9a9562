/*
 * Renders a generic dropdown: a clickable rounded box shows the selected item and an arrow, and
 * tapping it opens a Material3 menu with every item. Callers draw the selection and each row
 * through two factories and learn about choices only through onItemSelected. No selection is
 * stored here, so the caller must pass the new selectedItem back in. The only internal state is
 * the expanded flag, which drives both the menu's visibility and the arrow's rotation.
 */
package app.dropdown

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import app.ui.compose3.MiscUtils
import theme3.FMXTheme

@Composable
fun <T> DropDownMenu(
    modifier: Modifier,
    contentModifier: Modifier,
    itemModifier: Modifier = Modifier,
    items: List<T>,
    selectedItem: T,

    onItemSelected: (T) -> Unit,
    footer: (@Composable () -> Unit)? = null,
    selectedItemFactory: @Composable (Modifier, T) -> Unit,
    dropdownItemFactory: @Composable (T, Int) -> Unit
) {
    // Open or closed state is remembered across recompositions and starts closed.
    var expanded by remember { mutableStateOf(false) }
    // The arrow turns 180 degrees while the menu is open, animating linearly over 150 ms.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(150, easing = LinearEasing), label = "rotate"
    )
    // Clip comes first so that the click ripple and the background fill stay inside the shape.
    // Padding comes last, so it sits inside the background.
    Box(
        modifier = modifier
            .clip(MiscUtils.shape())
            .clickable { expanded = true }
            .background(
                MiscUtils.backgroundColor()
            )
            .padding(
                vertical = MiscUtils.verticalPadding(),
                horizontal = MiscUtils.horizontalPadding()
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(MiscUtils.itemSpacing()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            selectedItemFactory(itemModifier, selectedItem)
            Image(
                painter = painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                colorFilter = ColorFilter.tint(FMXTheme.colors.textPrimary)
            )
        }

        // The menu is placed inside the Box so that it anchors there. Dismissing it only closes it
        // and never calls onItemSelected.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = contentModifier
                .wrapContentSize(Alignment.Center)
                .background(MiscUtils.backgroundColor())
        ) {
            // Each row receives its position in items. A click reports the item before closing the
            // menu.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { dropdownItemFactory(item, index) },
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    }
                )
            }
            // The optional footer is drawn below the last item, and no click handling is added
            // here.
            footer?.invoke()
        }
    }
}
