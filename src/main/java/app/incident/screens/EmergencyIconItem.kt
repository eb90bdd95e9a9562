package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme
import rge.tech.usuarios.R
import androidx.compose.material3.Text
import language.stringResourceLocale

/**
 * Emergency services icon at the theme icon size. A null contentDescription leaves it unannounced
 * by accessibility services.
 */
@Composable
private fun RowScope.EmergencyIconItem() {
  Image(
    painter = painterResource(R.drawable.ic_emergency_services),
    contentDescription = null,
    modifier = Modifier.size(FMXTheme.dimensions.icon.size)
  )
}

/** The safety and service vehicle screens' slot contents: the signal's icon and the test sound button's label. */
internal object EmergencyVehicleComposables {
  val signalIcon: @Composable RowScope.() -> Unit = { EmergencyIconItem() }

  val testSoundButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResourceLocale(R.string.play_example))
  }
}
