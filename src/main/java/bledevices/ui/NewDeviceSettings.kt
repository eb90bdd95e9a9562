/*
 * Draws the settings screen for a new device as a full-size column with horizontal screen padding.
 * The column holds content only when showDotSettingsAd is true, and then it holds a single 412 dp
 * promotional card. In the card, a cropped image sits under a centred title and a filled button.
 * The whole card and the button report clicks through onMoreInfoClicked, wrapped in
 * BooleanCallback. When the flag is false, the column stays empty.
 */
package bledevices.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.composables.FilledButtonText
import app.ui.compose3.screenHorizontalPadding
import language.stringResourceLocale
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

@Composable
public fun newDeviceSettings(
    showDotSettingsAd: Boolean,
    onMoreInfoClicked: Function1<BleDeviceInformation, Unit>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = screenHorizontalPadding())
    ) {
        if (showDotSettingsAd) {
            // requiredHeight fixes the card at 412 dp even if the parent offers less. The padding
            // follows it in the chain, so it sits inside that height and shrinks the content area
            // instead of adding to it.
            Box(
                modifier = Modifier
                    .requiredHeight(412.dp)
                    .padding(top = FMXTheme.dimensions.spacing.medium, bottom = FMXTheme.dimensions.spacing.sectionSpacing)
                    .fillMaxWidth()
                    .roundedClip()
                    .clickable(onClick = remember(onMoreInfoClicked) { BooleanCallback(onMoreInfoClicked, 0) as () -> Unit })
            ) {
                // The image asks for 412 dp, but the padding inside the Box leaves less room. It
                // is therefore held to the remaining height, and Crop fills that area by trimming
                // the picture.
                Image(
                    painter = painterResource(id = R.drawable.meet_the_dot),
                    contentDescription = "",
                    modifier = Modifier.height(412.dp).fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .padding(FMXTheme.dimensions.spacing.screenPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) gives the title column all the height left over after the button,
                    // so the button is pushed to the bottom of the card.
                    Column(modifier = Modifier.weight(1.0f)) {
                        Text(
                            text = stringResourceLocale(R.string.dot_settings_ad_title),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = FMXTheme.typography.titleMedium.copy(
                                color = FMXTheme.colors.clickable.tertiary.primaryColor
                            )
                        )
                    }
                    // The button uses the same click handler as the card, remembered under the
                    // same key, so tapping either one calls onMoreInfoClicked the same way.
                    FilledButtonText(
                        text = stringResourceLocale(R.string.dot_settings_ad_button),
                        role = ButtonRole.ActionButtonColors,
                        elevation = ButtonColors2.Default,
                        onClick = remember(onMoreInfoClicked) { BooleanCallback(onMoreInfoClicked, 0) as () -> Unit }
                    )
                }
            }
        }
    }
}
