/*
 * Drives the norsavex screens: at construction it reads the cached AccountManager user to pick the
 * starting screen and requests the paged session history from the repository. Loading and active
 * flags are exposed as state flows, and alert state comes straight from ToastManager.
 * disableParkingAccount calls the repository and, only on success, patches the cached user and
 * asks AccountManager to refetch it.
 */
package app.norsavex.ui

import app.account2.AccountManager
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.feature.payment.NoOpAccountListener
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens
import nl.talririx.parking.domain.model.session.NorsavexHistoryItem
import nl.talririx.parking.domain.repository.account.ParkingAccountRepository
import nl.talririx.parking.domain.repository.session.NorsavexSessionRepository
import org.joda.time.DateTime
import app.launcher.factory.ToastManager

/**
 * Exposes norsavex state, the paged norsavex history and the call that disables the parking account.
 */
class NorsavexViewModel @Inject constructor(
    private val enableNorsavex: Application,
    private val toastManager: ToastManager,
    repository: NorsavexSessionRepository,
    private val parkingAccountRepository: ParkingAccountRepository
) : ViewModel() {

    val paymentFlow = toastManager.alertState

    /** The in-app toast in which the toll screens report an outcome. */
    val alerts: ToastManager get() = toastManager

    private val _loadingFlow = MutableStateFlow(false)
    @JvmField
    val loadingFlow = _loadingFlow

    private val _norsavexFlow = MutableStateFlow(false)
    @JvmField
    val norsavexActiveFlow = _norsavexFlow

    var norsavexState: NorsavexNavigationScreens
    @JvmField
    val sessionHistory: Flow<PagingData<NorsavexHistoryItem>>

    init {
        val mngr = AccountManager.getInstance(enableNorsavex)
        // A user already enabled for norsavex starts on CloseEvent; a missing user or norsavex off
        // starts on SubmitEvent.
        norsavexState = if (mngr.user?.isNorsavexEnabled == true) {
            NorsavexNavigationScreens.Home
        } else {
            NorsavexNavigationScreens.Onboarding
        }

        // History starts two years before construction time and is requested as page 1 with 20
        // items per page.
        val minus2year = DateTime.now().minusYears(2)
        sessionHistory = repository.fetchSessionHistory(
            date = minus2year,
            page = 1,
            pageSize = 20
        )
    }

    fun setLoading(value: Boolean) {
        _norsavexFlow.value = value
    }

    suspend fun disableParkingAccount(): Result<Unit> {
        val result = parkingAccountRepository.disableAccount()
        // A failure is returned untouched. On success the cached user is patched before the
        // refetch, and a null user skips the patch but still refetches.
        if (result.isSuccess) {
            val manager = AccountManager.getInstance(enableNorsavex)
            manager.user?.has4411Account = true
            manager.user?.isParkingEnabled = false
            manager.fetchUser(NoOpAccountListener())
        }
        return result
    }
}
