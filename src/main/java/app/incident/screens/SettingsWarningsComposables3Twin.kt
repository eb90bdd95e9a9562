package app.incident.screens

import app.settings.navigation.asContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

/**
 * The shared icon lambdas of the incident warning rows, created once at class load (the Java holder
 * SettingsWarningsComposables3.java is left out: it constructs icon classes that exist here only as
 * composables). Each is the composable lambda itself: wrapped in another ComposableLambda, the inner
 * one would meet the runtime's checked three-argument cast and fail.
 */
object SettingsWarningsComposables3 {
    private fun listIcon(drawable: Int): @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(drawable), contentDescription = null, modifier = Modifier.size(LocalDimensions.current.iconSizes.listItem))
    }

    private val emergencyIcon: @Composable RowScope.() -> Unit = { EmergencyIconItem() }

    @JvmField
    val hazardIntroLambda: ComposableLambda = emergencyIcon.asContent()

    @JvmField
    val wrongWayLambda: ComposableLambda = listIcon(R.drawable.ic_accident).asContent()

    @JvmField
    val hazardTrafficLambda: ComposableLambda = listIcon(R.drawable.ic_person_on_road).asContent()

    @JvmField
    val bridgeLambda: ComposableLambda = listIcon(R.drawable.ic_stationary_vehicle).asContent()

    @JvmField
    val bumpyRoadLambda: ComposableLambda = listIcon(R.drawable.ic_slippery_road).asContent()

    @JvmField
    val warningsListLambda: ComposableLambda = listIcon(R.drawable.ic_obstacle).asContent()

    @JvmField
    val sharedWarningsLambda: ComposableLambda = WarningIconItem(0).asContent()

    @JvmField
    val incidentsLambda: ComposableLambda = OtherIconItem.asContent()
}
