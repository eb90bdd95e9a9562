/*
 * Implements a one-argument callback chosen by caseId. Cases 0 and 1 only cast their inputs and
 * then throw UnsupportedOperationException. Case 2 forwards an IntSize to a wrapped function, case
 * 3 passes an SMS code to the login view model, and any other id switches the menu to a country.
 * The country case resets proStatusLiveData and related LiveData only when the id changes, then
 * launches report loading in the view model's scope.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import onboarding.login.OnboardingLoginRegisterViewModel
import app.menu.MenuViewModel
import app.menu.ObtainReportDataForCountry
import nl.talririx.fmcore.data.enums.UserCountries

// Runs the value callback selected by caseId.
public class ValueRouter(val target: Any, val caseId: Int) : Function1<Any?, Any?> {
	public override operator fun invoke(p1: Any?):Any? {
		when(this.caseId) {
			0 -> {
		val index = p1 as Int
		throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
			}
			1 -> {
		val string = (this.target as String)
		val semanticsPropertyReceiver = (p1 as SemanticsPropertyReceiver)
		throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
			}
			2 -> {
		val function = (this.target as Function1<IntSize, Unit>)
		// The wrapped function's own result is discarded and Unit returned.
		function.invoke(p1 as IntSize)
		return Unit
			}
			3 -> {
		val vm = (this.target as OnboardingLoginRegisterViewModel)
		val smsCode = p1 as String
		vm.setCode(smsCode)
		return Unit
			}
			else -> {
		val viewModel = (this.target as MenuViewModel)
		// A null country id passes this nullable cast but fails the !! on the next line with
		// NullPointerException.
		val countryId: Int? = p1 as Int?
		val countryIdIntValue = countryId!!

		val proStatusLiveData = viewModel.proStatusLiveData
		// A first selection (null value) or a different id resets state; re-selecting the current
		// id keeps pending payment, selected set and license plate untouched.
		if(proStatusLiveData.value == null || countryIdIntValue != proStatusLiveData.value) {
            // postValue is asynchronous, so reading proStatusLiveData.value right after this may
            // still return the previous id.
            proStatusLiveData.postValue(countryId)

            viewModel.pendingPaymentLiveData.postValue(null)
            viewModel.selectedSetLiveData.postValue(null)
            viewModel.licensePlateLiveData.postValue(null)
        }

		val countryCode = UserCountries.getCountryCode(countryId)
		// Report data is requested even when the country did not change.
		viewModel.viewModelScope.launch { ObtainReportDataForCountry(viewModel, countryCode, countryIdIntValue).invokeSuspend() }
		return Unit
			}
		}
	}
}
