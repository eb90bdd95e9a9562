package settings

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.typography.TextSizes
import language.LanguageManager
import language.stringResourceLocale
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import rge.tech.usuarios.R
import theme3.FMXTheme

/** Trailing text of the settings' alerts row: whether alerts are on. */
@Composable
fun MyReportsDrawer(alertsActive: Boolean) {
    Text(
        text = stringResourceLocale(if (alertsActive) R.string.common_on else R.string.common_off),
        color = FMXTheme.colors.textSecondary,
        fontSize = TextSizes.body(),
    )
}

/** Trailing text of the settings' vehicle row: the vehicle's make and model, else its type. */
@Composable
fun VehicleDrawer(vehicleProfile: BaseVehicleProfile) {
    val name = listOf(vehicleProfile.make, vehicleProfile.model).filter { it.isNotBlank() }.joinToString(" ")
    Text(
        text = name.ifBlank { vehicleProfile.vehicleType.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() } },
        color = FMXTheme.colors.textSecondary,
        fontSize = TextSizes.body(),
        maxLines = 1,
    )
}

/** Trailing text of the settings' language row: the language the app shows, named in that language. */
@Composable
fun ReportFormContent(context: Context) {
    val locale = LanguageManager.resolveFallbackLocale(context).locale
    Text(
        text = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) },
        color = FMXTheme.colors.textSecondary,
        fontSize = TextSizes.body(),
    )
}
