package app.incident.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.settings.navigation.asContent

/**
 * ServiceVehicleLambda (ServiceVehicleLambda.kt holds it with a composer-explicit body that Kotlin can't compile)
 * with that body written as the Compose code it stands for. functionId 0 draws the play-settings button content
 * (icon and text); any other value draws the accent label badge, padded on both sides.
 */
class ServiceVehicleLambda(
    private val functionId: Int
) : Function3<Any?, Composer, Int, Unit> {
    private val body: @Composable (Any?) -> Unit = {
        val dimensions = LocalDimensions.current
        when (functionId) {
            0 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_play_settings),
                    contentDescription = "Play settings icon",
                    modifier = Modifier.size(24.dp).padding(end = dimensions.spacing.small),
                )
                Text(text = stringResourceLocale(R.string.play_example))
            }
            else -> Box(
                modifier = Modifier
                    .padding(horizontal = dimensions.spacing.medium)
                    .size(8.dp)
                    .background(FMXTheme.colors.accentPrimary, CircleShape),
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        (body.asContent<(Any?, Composer, Int) -> Unit>())(p1, p2, p3)
    }
}
