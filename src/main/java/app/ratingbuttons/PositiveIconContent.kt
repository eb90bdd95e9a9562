/*
 * Supplies the end icon for the positive rating button, sized from the shared icon dimension.
 */
package app.ratingbuttons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.icons.CloseIconStates
import app.icons.DimensionsLocals
import app.ui.dimens.LocalDimensions

/**
 * Unless close holds a CloseIconStates value, the cast throws ClassCastException; its strong field
 * supplies the drawable resource id.
 */
internal val PositiveIconContent: @Composable BoxScope.() -> Unit = {
    val helper = LocalDimensions.current
    val helperChecks = DimensionsLocals.DimensionsLocal.current
    Icon(
        painterResource((helperChecks.close.value as CloseIconStates).strong.intValue),
        "check",
        modifier = Modifier.size(helper.sizes.icon)
    )
}
