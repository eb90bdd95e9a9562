/*
 * Supplies the end icon for the negative rating button, sized from the shared icon dimension.
 */
package app.ratingbuttons

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.icons.CheckIconStates
import app.icons.DimensionsLocals
import app.ui.dimens.LocalDimensions

/**
 * Unless checks holds a CheckIconStates value, the cast throws ClassCastException; its strong
 * field supplies the drawable resource id.
 */
internal val NegativeIconContent: @Composable BoxScope.() -> Unit = {
    val helper = LocalDimensions.current
    val helperChecks = DimensionsLocals.DimensionsLocal.current
    Icon(
        painterResource((helperChecks.checks.value as CheckIconStates).strong.intValue),
        "check",
        modifier = Modifier.size(helper.sizes.icon)
    )
}
