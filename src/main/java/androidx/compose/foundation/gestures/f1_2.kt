/*
 * Runs one of seven one-argument callbacks chosen by kind, each using captured1 as the object it
 * acts on. The drag, text-field, navigation, session-query and last branches forward to helpers.
 * Kind 3 stores the active alert's report in a service, and kind 4 passes an email to a view
 * model. captured1 must match the type its kind casts to, or the call fails.
 */
package androidx.compose.foundation.gestures

import android.os.Bundle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.internal.NavDestinationImpl
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.models.eventbuses.AlertedReport
import nl.talririx.parking.data.database.session.dao.SessionDao_Impl
import onboarding.login.OnboardingLoginRegisterViewModel
import app.factory.WdwService

class f1_2(
    @JvmField val captured1: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Draggable2DKt.b(
            captured1 as State<*>,
            p1 as Offset
        )

        1 -> LegacyTextFieldState.a(
            captured1 as LegacyTextFieldState,
            p1 as TextFieldValue
        )

        2 -> NavDestinationImpl.a(captured1 as Bundle, p1 as String)
        // Kind 3 expects a collection whose elements are alert reports.
        3 -> updateActiveReport(p1 as Collection<*>)
        4 -> forwardEmail(p1 as String)
        5 -> SessionDao_Impl.queryWithConnection(captured1 as SessionDao_Impl, p1 as SQLiteConnection)
        else -> zb.a_2.a(captured1 as zb.a_2, p1)
    }

    // kind = 3: keeps the report of the first active alert, or null when none is active
    private fun updateActiveReport(alerts: Collection<*>): Unit {
        val service = captured1 as WdwService
        // firstOrNull keeps the collection's order, so when two alerts are active the earlier one
        // wins. An empty collection, or one with no active alert, gives null. Each element tested
        // is cast, so any other type fails at that element.
        val active = alerts.firstOrNull { (it as AlertedReport).isActive } as AlertedReport?
        val report: BaseReport? = active?.report
        // The current report is always overwritten, which clears it to null when no alert is
        // active.
        service.currentReport = report
    }

    // kind = 4
    private fun forwardEmail(email: String): Unit {
        val viewModel = captured1 as OnboardingLoginRegisterViewModel
        // Every emitted email goes to the view model unchanged, including an empty string.
        viewModel.updateEmail(email)
    }
}
