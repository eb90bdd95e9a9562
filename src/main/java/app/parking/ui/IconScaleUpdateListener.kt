/*
 * Adds a spacer as the last item of a lazy list. Its height comes from the list-end spacing of the
 * dimensions currently in scope.
 */
package app.parking.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.LocalDimensions

@Composable
internal fun LazyItemScope.IconScaleUpdateListener() {
    val dimensions = LocalDimensions.current

    Spacer(modifier = Modifier.height(dimensions.spacing().listEnd()))
}
