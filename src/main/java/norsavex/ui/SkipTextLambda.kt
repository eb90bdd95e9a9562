/*
 * Shows a clickable skip label as row content, but only while add licence plate is the current
 * destination. Tapping it calls navigateSafelyToRoute to go to the completion route. The text uses
 * the theme's primary text colour, the label font size and the inter font at weight 500, centred.
 */
package norsavex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import app.core.coroutines.navigateSafelyToRoute
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.compose3.ThemeUtils
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import app.ui.typography.TextSizes as FontSizes
import theme3.FMXTheme

class SkipTextLambda(
    val navController: NavHostController,
    val backStackEntryState: State<NavBackStackEntry?>) {
    @Composable
    operator fun RowScope.invoke() {
        // The skip action is only offered while the skip route is the current destination.
        val skipRouteMatches = backStackEntryState.value?.destination?.label as? String == NorsavexNavigationScreens.ActivateAddLicensePlate.toString()
        // The test compares the destination's label, cast to String, with the route object's
        // toString(). A missing entry, a missing destination or a non-String label gives null,
        // which never equals the string, so no text is drawn.
        if (skipRouteMatches) {
            // Padding comes before clickable in the chain, so the end padding lies outside the tap
            // area.
            Text(
                modifier = Modifier
                    .padding(
                        end = ThemeUtils.horizontalPadding()
                    ).clickable(
                        onClick = remember(navController) { { navController.navigateSafelyToRoute(NorsavexNavigationScreens.ActivateComplete) } }
                    ),
                text = stringResourceLocale(R.string.action_skip),
                color = FMXTheme.colors.textPrimary,
                fontSize = FontSizes.label(),
                fontFamily = (FontFamily(Font(R.font.inter))),
                fontWeight = (FontWeight.W500),
                textAlign = (TextAlign.Center)
            )
        }
    }
}
