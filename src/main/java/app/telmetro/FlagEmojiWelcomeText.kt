/*
 * Composables for a country welcome view. The first shows UserCountries' welcome message for the
 * country code as a centered, extra-bold headline. The second invokes FlagEmojiAndWelcomeText for
 * the code as a remembered composable lambda.
 */
package app.telmetro

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import content.presentation.readValue
import theme3.FMXTheme
import nl.talririx.fmcore.data.enums.UserCountries

@Composable
fun FlagEmojiWelcomeText(countryCode: Int, context: Context) {
    // The headline style is copied with the theme colors' readValue() as its text color, while
    // fontWeight and textAlign are set separately here.
    Text(
        text = UserCountries.getWelcomeMessage(countryCode, context),
        fontWeight = FontWeight.W800,
        textAlign = TextAlign.Center,
        style = FMXTheme.typography.headlineLarge.copy(FMXTheme.colors.readValue())
    )
}

/** The country's flag emoji at the theme's flag size (FlagEmojiAndWelcomeText's body). */
@Composable
fun FlagEmoji(countryCode: Int) {
    (rememberComposableLambda(487066643, true, FlagEmojiAndWelcomeText(countryCode)) as @Composable () -> Unit)()
}
