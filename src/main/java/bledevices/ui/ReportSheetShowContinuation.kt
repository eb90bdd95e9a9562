/*
 * Opens the report bottom sheet after logging an analytics event. invoke launches a coroutine in
 * which ShowReportMessage casts the view state to Show and resolves the report type's string in
 * English. It then logs that string as the value parameter of the state's analytic event and shows
 * the sheet, so any state other than Show throws.
 */
package bledevices.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material.ModalBottomSheetState
import app.analytics2.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale
import nl.talririx.fmcore.data.model.StringParam

class ReportSheetShowContinuation(private val scope: CoroutineScope,
                                  private val context: Context,
                                  private val result: DeviceGalsaFenViewModel.ViewState,
                                  private val sheetState: ModalBottomSheetState) {
    operator fun invoke() {
        scope.launch {
            ShowReportMessage(context, result, sheetState)()
        }
    }

    class ShowReportMessage(private val context: Context,
                            private val result: DeviceGalsaFenViewModel.ViewState,
                            private val sheetState: ModalBottomSheetState) {
        suspend operator fun invoke() {
            val show = result as DeviceGalsaFenViewModel.ViewState.Show

            val analytic = show.analytic

            // The code copies the configuration and overrides only the locale, so the logged
            // string is English whatever language the device uses.
            val english = Configuration(context.resources.configuration).apply { setLocale(Locale.ENGLISH) }
            val string = context.createConfigurationContext(english).getString(show.reportType.stringRes)
            AnalyticsLogger.logEventWithParams(context, analytic,
                StringParam("value", string),
            )

            sheetState.show()
        }
    }
}
