/*
 * Draws a 2 by 22 dp vertical bar in the textField check-mark color taken from LocalFmxColors.
 */
package composables.texts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme2.LocalFmxColors

@Composable
fun CheckMarkSpacerLambda() {

    // Read on each recomposition, so the bar follows the provided colors.
    val dimens = LocalFmxColors.current

    Spacer(
        modifier = Modifier
            .width(2.dp)
            .height(22.dp)
            .background(dimens.textField.checkMark.color)
    )
}
