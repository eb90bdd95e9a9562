package app.incident.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.dimens.LocalDimensions
import rge.tech.usuarios.R

/**
 * The shared icon lambdas of the incident warning rows, created once at class load with the keys
 * of the Java holder (SettingsWarningsComposables3.java, left out: it constructs icon classes that
 * exist here only as composables).
 */
object SettingsWarningsComposables3 {
    private fun listIcon(drawable: Int): @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(drawable), contentDescription = null, modifier = Modifier.size(LocalDimensions.current.iconSizes.listItem))
    }

    private val emergencyIcon: @Composable RowScope.() -> Unit = { EmergencyIconItem() }

    @JvmField
    val hazardIntroLambda: ComposableLambda = composableLambdaInstance(-614959690, false, emergencyIcon)

    @JvmField
    val wrongWayLambda: ComposableLambda = composableLambdaInstance(-2054762579, false, listIcon(R.drawable.ic_accident))

    @JvmField
    val hazardTrafficLambda: ComposableLambda = composableLambdaInstance(-969404754, false, listIcon(R.drawable.ic_person_on_road))

    @JvmField
    val bridgeLambda: ComposableLambda = composableLambdaInstance(115953071, false, listIcon(R.drawable.ic_stationary_vehicle))

    @JvmField
    val bumpyRoadLambda: ComposableLambda = composableLambdaInstance(1201310896, false, listIcon(R.drawable.ic_slippery_road))

    @JvmField
    val warningsListLambda: ComposableLambda = composableLambdaInstance(-2008298575, false, listIcon(R.drawable.ic_obstacle))

    @JvmField
    val sharedWarningsLambda: ComposableLambda = composableLambdaInstance(-922940750, false, WarningIconItem(0))

    @JvmField
    val incidentsLambda: ComposableLambda = composableLambdaInstance(162417075, false, OtherIconItem)
}
