package settings

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import language.LanguageManager
import language.Language
import nl.talririx.fmcore.data.enums.UserCountries

/**
 * Shows the flag of the country of the current language;
 * French always shows flag 12.
 *
 * @param context The current Android Context
 */
@Composable
fun RowScope.CountryFlagItem(context: Context) {
    Text(
        text = LanguageManager.resolveFallbackLocale(context).let {
                // French is matched by language code before any country lookup, so every French
                // locale shows flag 12 whatever its country code.
                if(it.code == Language.FRENCH.code) UserCountries.getFlag(12)
                else UserCountries.getFlag(UserCountries.fromCountryCode(it.countryCode))
                }
        );
}
