/*
 * Form callback that, for each new last name, copies the current form state with that name, its
 * validation error and its check flag, then passes the copy to the view model.
 * FetchRelatedEntriesLambda always throws when invoked and returns nothing.
 */
package app.navigation.lambdas

import ui.address.NawuiState
import androidx.collection.ArrayMap
import androidx.compose.runtime.State
import androidx.sqlite.SQLiteConnection
import nl.talririx.account.data.db.dao.AccountDao_Impl
import app.feature.payment.PaymentMethodViewModel

class FetchRelatedEntriesLambda(
    private val dao: AccountDao_Impl,
    private val connection: SQLiteConnection
) : (ArrayMap<*, *>) -> Any? {
    override fun invoke(map: ArrayMap<*, *>): Any? =
        throw UnsupportedOperationException("AccountDao_Impl runs its own relation queries")
}

class LastNameUpdateLambda(
    private val viewModel: PaymentMethodViewModel,
    private val formState: State<NawuiState>
) : (String) -> Unit {
    /** The form callbacks' R8 group passes its branch number first (NorsavexMainScreen). */
    constructor(kind: Int, viewModel: PaymentMethodViewModel, formState: State<NawuiState>) : this(viewModel, formState)

    /**
     * The copy starts from formState.value at the moment of the call, so all other fields keep
     * their current values. Both validation results come from the same input string.
     */
    override fun invoke(lastName: String) {
        val validationState =
            formState.value.copy(lastName = lastName, lastNameError = viewModel.validateLastName(lastName), lastNameShowCheck = viewModel.isLastNameValid(lastName))
        viewModel.updateFormValidation(validationState)
    }
}
