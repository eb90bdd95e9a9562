package app.navigation.lambdas

import ui.address.NawuiState
import androidx.compose.runtime.State
import androidx.sqlite.SQLiteConnection
import nl.talririx.account.data.db.dao.AccountDao_Impl
import nl.talririx.account.data.db.model.AccountEntity
import app.feature.payment.PaymentMethodViewModel

/**
 * Binds one entity so the write can run later on whatever connection the caller supplies.
 */
class StoreAccountLambda(
    private val dao: AccountDao_Impl,
    private val entity: AccountEntity
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        AccountDao_Impl.storeAccount(dao, entity, connection)
}

class StreetUpdateLambda(
    private val viewModel: PaymentMethodViewModel,
    private val formState: State<NawuiState>
) : (String) -> Unit {
    /**
     * Each edit copies the latest form snapshot and replaces only the street, its error and its
     * check flag.
     */
    override fun invoke(street: String) {
        val validationState = formState.value.copy(
            street = street,
            streetError = viewModel.containsSpecialChar(street),
            streetShowCheck = viewModel.isStreetValid(street)
        )
        viewModel.updateFormValidation(validationState)
    }
}
