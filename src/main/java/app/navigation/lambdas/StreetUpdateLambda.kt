/*
 * Form callback that, for each new street value, copies the current form state with that street.
 * The copy sets streetError to the result of containsSpecialChar and streetShowCheck to the result
 * of isStreetValid, then goes to the view model. StoreAccountLambda always throws instead of
 * writing.
 */
package app.navigation.lambdas

import ui.address.NawuiState
import androidx.compose.runtime.State
import androidx.sqlite.SQLiteConnection
import nl.talririx.account.data.db.dao.AccountDao_Impl
import nl.talririx.account.data.db.model.AccountEntity
import app.feature.payment.PaymentMethodViewModel

class StoreAccountLambda(
    private val dao: AccountDao_Impl,
    private val entity: AccountEntity
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        throw UnsupportedOperationException("AccountDao_Impl runs its own writes")
}

class StreetUpdateLambda(
    private val viewModel: PaymentMethodViewModel,
    private val formState: State<NawuiState>
) : (String) -> Unit {
    /** The form callbacks' R8 group passes its branch number first (NorsavexMainScreen). */
    constructor(kind: Int, viewModel: PaymentMethodViewModel, formState: State<NawuiState>) : this(viewModel, formState)

    override fun invoke(street: String) {
        // The copy is taken from formState.value at call time, so the other form fields are kept
        // as they are. Only the three street fields are replaced.
        val validationState = formState.value.copy(
            street = street,
            streetError = viewModel.containsSpecialChar(street),
            streetShowCheck = viewModel.isStreetValid(street)
        )
        // The view model receives the whole updated form state, not just the street.
        viewModel.updateFormValidation(validationState)
    }
}
