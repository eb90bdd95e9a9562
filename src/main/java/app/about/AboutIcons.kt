package app.about

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Trailing icons of the about screen's rows: the open-in-new icon on the rows that open a web page
 * or another app, the next arrow on the rows that act inside the app.
 */
object AboutIcons {
    @Composable fun PrivacyPolicy() = ExternalLink()
    @Composable fun Terms() = ExternalLink()
    @Composable fun Licenses() = ExternalLink()
    @Composable fun DataSource() = ExternalLink()
    @Composable fun Facebook() = ExternalLink()
    @Composable fun X() = ExternalLink()
    @Composable fun Instagram() = ExternalLink()
    @Composable fun Diagnosis() = Action()
    @Composable fun CrashId() = Action()

    @Composable
    private fun ExternalLink() {
        Icon(painterResource(R.drawable.ic_open_in_new), null, tint = FMXTheme.colors.content.primary.icon)
    }

    @Composable
    private fun Action() {
        Icon(painterResource(R.drawable.ic_navigation_next), null, tint = FMXTheme.colors.content.primary.icon)
    }
}
