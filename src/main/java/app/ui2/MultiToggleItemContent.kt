/*
 * Draws the leading slot of a toggle entry, and only while the toggle is selected. The entry whose
 * label matches the current value gets a checkbox icon. Every other entry gets an empty space of
 * the same width.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import theme2.ColorResources.LocalFmxColors
import java.util.Locale

class MultiToggleItemContent(val selected: Boolean, val label: String, val valueState: MutableState<String>) {
    @Composable
    operator fun invoke( ) {
        if(selected) {
            // Uppercasing both sides with Locale.ROOT makes the match ignore case, so "abc" equals
            // "ABC", and the result does not depend on the device's language rules.
            if (valueState.value.uppercase(Locale.ROOT) == label.uppercase(Locale.ROOT)){
                Icon(
                    painterResource(rge.tech.usuarios.R.drawable.icon_checkbox),
                    null,
                    Modifier.size(LocalDimensions.current.iconSizes().toggleIcon()),
                    LocalFmxColors.current.icons().checkbox()
                )
            }else{
                // Keeps the label aligned with the checked entries
                Spacer(Modifier.width(LocalDimensions.current.iconSizes().toggleIcon()))
            }
        }
    }
}
