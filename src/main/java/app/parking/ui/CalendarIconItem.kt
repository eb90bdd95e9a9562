package app.parking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme2.ColorResources
import app.settings.navigation.asContent

/**
 * Row slot content that draws the calendar icon. The tint comes from the LocalFmxColors
 * composition local, so it follows theme changes on recomposition.
 */
class CalendarIconItem : Function3<RowScope, Composer, Int, Unit> {

    /**
     * Both the painter and the tint colour are resolved inside composition, so this can only run
     * from a composable context.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(R.drawable.ic_calendar_new),
            "",
            colorFilter = ColorFilter.tint(ColorResources.LocalFmxColors.current.content.icon.primary)
        )
    }

    // The Compose compiler adds the composer and change flags to the composable body,
    // so it is invoked through the three-argument function type.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        (content.asContent<(RowScope, Composer, Int) -> Unit>())(scope, composer, changed)
    }
}
