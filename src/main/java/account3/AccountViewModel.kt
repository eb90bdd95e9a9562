/*
 * Hilt view model that privately holds an injected AccountRepository and exposes nothing else.
 */
package account3

import account2.AccountRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val accountRepository: AccountRepository
) : ViewModel()
