/*
 * Serves as one of seven lambdas picked by kind, each casting its single argument to the type that
 * branch needs. Kind 2 fills a bottom-sheet scope with one height per sheet state, kind 3 hands a
 * database connection to the licence-plate DAO's delete-all statement, and the last two branches
 * only label semantics nodes for accessibility.
 */
package androidx.compose.animation.core

import androidx.compose.material3.m
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.DpOffset
import androidx.sqlite.SQLiteConnection
import bottomsheet.BottomSheetScope
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao_Impl
import nl.talririx.views.SelectCountryWithEditTextView
import app.parking.ui.SheetHeight

class MultiActionDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> g(arg as DpOffset)
            1 -> m(arg as TextLayoutResult)
            2 -> { val scope = arg as BottomSheetScope
                // The three fixed heights rise from Collapsed at 17 dp through Initial at 40 dp to
                // PartiallyExpanded at 52 dp, while Expanded takes the scope's maxHeight instead
                // of a dp constant.
                scope.put(SheetHeight.Collapsed, scope.dp(17))
                scope.put(SheetHeight.Initial, scope.dp(40))
                scope.put(SheetHeight.PartiallyExpanded, scope.dp(52))
                scope.put(SheetHeight.Expanded, scope.maxHeight)
                Unit
            }
            // The result of the DAO call is returned as is, unlike the branches around it that
            // return Unit.
            3 -> LicensePlateDao_Impl.deleteAllStatement(arg as SQLiteConnection)
            4 -> {
                val data = arg as Int
                val defaultSelection = SelectCountryWithEditTextView.DEFAULT_SELECTION
                Unit
            }
            // Kind 5 and the else branch differ only in their label, so any kind above 5 also gets
            // the settings-button text.
            5 -> { val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = "Don't show again switch"
                Unit
            }
            else -> { val semantics = arg as SemanticsPropertyReceiver
                semantics.contentDescription = "go to settings button"
                Unit
            }
        }
}
