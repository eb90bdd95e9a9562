/*
 * Draws a 24dp icon whose drawable id lives in a MutableIntState. The id is read during
 * composition, so assigning a new intValue makes the icon recompose with the new image.
 */
package fuel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

// Leading icon of a fuel station list item
class FuelStationIconItem(val iconRes: MutableIntState) {
    /**
     * As a RowScope extension, this can only be called inside a Row's content. A null
     * contentDescription marks the image as decorative for accessibility.
     */
    @Composable
    fun RowScope.FuelStationIcon() {
        Image(
            painter = painterResource(iconRes.intValue),
            modifier = Modifier
                .size(24.dp),
            contentDescription = null
        )
    }
}
