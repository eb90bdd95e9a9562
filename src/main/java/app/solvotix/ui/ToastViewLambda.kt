package app.solvotix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import app.launcher.factory.ToastManager
import app.valsaza.ProvidedDensityHelper
import map.MapFragment
import nl.talririx.controllers.activities.solvotix.SolvotixActivity

/**
 * Function object shared by two call sites, chosen by [kind]: kind 0 renders the toast
 * overlay of a [ComposeView], any other kind handles a value pair for a [MapFragment].
 */
internal class ToastViewLambda(private val target: Any?, private val kind: Int) :
    Function2<Any?, Any?, Unit> {
    /**
     * p1 and p2 are cast without checks, so a wrong type throws ClassCastException for either
     * kind.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 requires target to be a ComposeView.
                val localComposeView = target as ComposeView
                // Touches SolvotixActivity so that its class is initialized
                SolvotixActivity.DEFAULT_INDEX
                @Suppress("UNCHECKED_CAST")
                val content = toastContent(localComposeView) as (Composer, Int) -> Unit
                // The cast lambda takes a Composer and an Int, so p1 and p2 must be those.
                content(p1 as Composer, p2 as Int)
            }
            else -> {
                val mapFragment = target as MapFragment
                val doubleValue = p1 as Double
                val floatValue = p2 as Float
                // Values of 1.0 or less do nothing, for example 1.0 is skipped but 1.5 goes on.
                if (doubleValue > 1.0) {
                    val fuelModel = mapFragment.fuelModel
                    // True when the double is below the float, e.g. 1.5 < 2.0f.
                    fuelModel.thresholdState.value = doubleValue < floatValue
                }
            }
        }
    }

    /**
     * Alert state comes from the ToastManager of this view's context.
     */
    private fun toastContent(localComposeView: ComposeView): @Composable () -> Unit = {
        val toastState = ToastManager.getInstance(localComposeView.context).alertState.collectAsState()
        CompositionLocalProvider(
            ProvidedDensityHelper.provideDensity(
                LocalDensity.current,
                1f,
                LocalDensity
            )
        ) {
            ToastVisibilityContent(toastState).invoke(currentComposer, 0)
        }
    }
}
