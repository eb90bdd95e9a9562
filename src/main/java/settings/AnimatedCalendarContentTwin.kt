package settings

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.dash.DialogAction
import app.ui.composables3.textItem
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R

/**
 * AnimatedCalendarContent (AnimatedCalendarContent.kt holds it with a composer-explicit body that Kotlin can't
 * compile) with that body written as the Compose code it stands for: inside the calendar settings' animated
 * visibility, one item that opens the calendar selection through onSelectCalendars.
 */
class AnimatedCalendarContent(
    val onSelectCalendars: (Any?) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    private val body: @Composable () -> Unit = {
        val dimensions = LocalDimensions.current
        // Clipping comes after the top padding, so the rounded corners apply to the item itself.
        textItem(
            modifier = Modifier.padding(top = dimensions.spacing.medium).clip(RoundedCornerShape(dimensions.cornerRadius.medium)),
            text = stringResourceLocale(R.string.select_calendars),
            onClick = remember(onSelectCalendars) { DialogAction(onSelectCalendars, 3) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
