/*
 * Draws the emergency services drawable as row content, with its height taken from the theme's
 * icon size.
 */
package bledevices.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

class TestSoundImageLambda {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Only the height is constrained, and the given row scope is not used.
        Image(
            painter = painterResource(id = R.drawable.ic_emergency_services),
            contentDescription = "",
            modifier = Modifier.height(height = LocalDimensions.current.iconSize.value)
        )
    }

}
