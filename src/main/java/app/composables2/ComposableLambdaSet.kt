/*
 * Renders one of three fixed pieces of Compose content, so a single class can serve as several
 * no-argument composable lambdas. Ordinal 0 shows the warnings content with do-nothing callbacks
 * and a traffic camera screen style. Ordinal 1 shows a close icon tinted from the theme colours,
 * and any other value shows a check icon.
 */
package app.composables2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import config.ConfigurationCompanion
import nl.talririx.models.enums.SignalScreens
import content.presentation.readValue
import rge.tech.usuarios.R
import setup.setConfigurationManager
import signals.SignalSettingsState
import theme2.LocalFmxColors

// Each ordinal selects one of the content lambdas.
class ComposableLambdaSet(
    val ordinal: Int,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        when (ordinal) {
            0 -> {
                val ctx = LocalContext.current
                // Runs on every composition of this branch, before WarningsContent, so the context
                // already has a configuration manager from ConfigurationCompanion when that
                // content is built.
                ctx.setConfigurationManager(ConfigurationCompanion.getInstance(ctx))
                val style = SignalSettingsState.ScreenStyle(SignalScreens.TRAFFIC_CAMERAS, null, 58)
                WarningsContent(
                    null,
                    { _, _ -> },
                    { _, _, _ -> },
                    { _, _ -> },
                    { },
                    style,
                )
            }
            1 -> {
                Icon(Icons.Rounded.Close, "close", Modifier.fillMaxSize(), readValue(LocalFmxColors.current))
            }
            else -> {
                // Any ordinal other than 0 or 1, including a negative one, ends up here.
                Icon(ImageVector.vectorResource(R.drawable.ic_fmx_check), "checkbox")
            }
        }
    }
}
