/*
 * Bundles three one-argument callbacks into one class and picks the body by kind. Kind 0 forwards
 * a Float delta to the function currently held in a State. Kind 1 sets a graphics layer's alpha
 * from a captured producer. Any other kind starts stopping a parking session from a confirmation
 * sheet. What captured must hold depends on kind, and a mismatched pair fails with a
 * ClassCastException on the first call.
 */
package androidx.compose.foundation.gestures

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import confirmation.sheet.ConfirmationBottomSheet
import app.report2.ParkingStopCallback
import app.report2.ReportViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.logging.LogTags
import nl.talririx.services.parking.Parking4411Service
import nl.talririx.views.LoaderButton

class StopParkingSessionLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The kind 0 branch reads State.value on every call, so a function swapped into the State
     * later is used without building a new object.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // rememberScrollableState's delta lambda.
        0 -> (captured as State<Function1<Float, Float>>).value.invoke(p1 as Float)
        // TopAppBarLayout's graphicsLayer block: the title alpha.
        1 -> {
            (p1 as GraphicsLayerScope).alpha = ((captured as Function0<*>).invoke() as Number).toFloat()
            // Unit is returned here because every branch of the when expression has to yield a
            // value.
            Unit
        }
        else -> stopParkingSession(p1 as ConfirmationBottomSheet)
    }

    // kind = 2
    private fun stopParkingSession(sheet: ConfirmationBottomSheet): Unit {
        // For any kind other than 0 or 1, captured must be the report view model.
        val viewModel = captured as ReportViewModel
        LogTags.logParkingButtonPressed("\ud83d\uded1 focus mode stop parking session \ud83d\uded1")
        val primaryButton: LoaderButton? = sheet.primaryButton
        // The button shows loading before the request is sent; a sheet without a primary button
        // skips this step.
        primaryButton?.setLoading(true)
        val app: Application = viewModel.getApplication()
        // The outcome is delivered through ParkingStopCallback, which gets the same view model and
        // application, and not through this method's return value, which is Unit.
        Parking4411Service.getInstance(app).stopCurrentParkingSessionFM(
            app, viewModel.stopSessionAllowed,
            callback = ParkingStopCallback(viewModel, app)
        )
    }
}
