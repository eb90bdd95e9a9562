/*
 * Renders one row of a country list as a function of row scope, composer and change flags. The
 * composable body is built once per instance. invoke passes its arguments on to that body after
 * asContent gives it the three-parameter form. Whether a flag resource is found for the country
 * decides both the image and the label.
 */
package app.composables2

import app.settings.navigation.asContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import brivino.db.BriviNo
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * One row in the country list: the flag and the display name when a flag resource is known,
 * otherwise a generic flag with an "other" label. The same class as CountryFlagItem.kt, whose
 * composer-explicit body Kotlin can't compile, written as ordinary Compose code.
 */
class CountryFlagItem(val country: BriviNo) : Function3<RowScope, Composer, Int, Unit> {
    private val body = (@Composable { _: RowScope ->
        val countryCode = country.countryId
        Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
            // The countryId goes through its country code to a Country, and an unknown code leaves
            // flagResId null.
            val flagResId: Int? = Country.fromCode(UserCountries.getCountryCode(countryCode))?.flagRes
            // The icon height comes from the theme, and the end padding keeps the name apart from
            // the flag.
            val iconModifier = Modifier
                .height(FMXTheme.dimensions.sizes().iconSize())
                .padding(end = FMXTheme.dimensions.spacing.medium)
            Image(painterResource(flagResId ?: R.drawable.ic_flag_other), "", iconModifier)
            // Without a flag, the label is the generic "other" string, not the country's display
            // name.
            Text(
                if (flagResId != null) UserCountries.getCountryDisplayName(countryCode) else stringResource(R.string.common_other),
                color = FMXTheme.colors.textPrimary,
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                fontWeight = FontWeight.W500,
                lineHeight = 21.78.sp
            )
        }
    })

    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        // The body is taken through asContent as a (RowScope, Composer, Int) function and called
        // with exactly the arguments invoke received.
        body.asContent<(RowScope, Composer, Int) -> Unit>()(rowScope, composer, i)
    }
}
