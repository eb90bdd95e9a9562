/*
 * Provides two lambdas that fill slots of settings rows. The first runs inside an animated
 * visibility scope and shows the localized description of the parking screen's selected warning
 * mode. The second fills a menu item's trailing end with a padded, vertically centred Row. That
 * Row carries a pro label only when the user has neither a subscription nor a trial.
 */
package composables.settings.sound

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.menu.MenuItemState
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import language.stringResourceLocale
import theme3.FMXTheme
import theme.descriptionTextColor
import theme.descriptionTopPadding
import app.ui.compose3.descriptionFontSize

// Description of the selected warning mode, shown while it is visible
fun warningDescriptionContent(
    screenState: ParkingPresenter.ScreenState,
): @Composable AnimatedVisibilityScope.() -> Unit =
    {
        val description = screenState.selectedWarningMode.description
        if (description != null) {
            // When the selected mode has no description, nothing is drawn, so the animated area
            // stays empty rather than showing a blank text.
            Text(
                text = stringResourceLocale(description),
                fontSize = descriptionFontSize(),
                textAlign = TextAlign.Start,
                color = descriptionTextColor(),
                modifier = Modifier.padding(top = descriptionTopPadding()).semantics { },
            )
        }
    }

// Trailing content of the menu item; shows a label when the feature is not included
fun pribeTraTrailingContent(
    menuItemState: MenuItemState,
): @Composable RowScope.() -> Unit =
    {
        Row(
            modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both flags must be false for the label to appear; a subscription or a trial alone
            // hides it and leaves the padded Row empty.
            if (!menuItemState.hasSubscription && !menuItemState.hasTrial) {
                ProLabel(style = TextFont.FontSize.Label.Small)
            }
        }
    }
