/*
 * Exposes parking session history as paged data, requested once at construction with the default
 * ParkingHistoryState values and cached in the view model scope.
 */
package app.parking.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.repository.session.SessionRepository
import javax.inject.Inject

class ParkingSessionHistoryViewModel @Inject constructor(
    private val sessionRepository: SessionRepository
) : ViewModel() {

    @JvmField
    val sessionPages: Flow<PagingData<Parking4411Session>>

    init {
        // The state is read only here, so its since, page and size values fix the query for the
        // view model's lifetime.
        val state = MutableStateFlow(ParkingHistoryState()).asStateFlow()
        sessionPages = sessionRepository
            .fetchSessionHistory(state.value.since, state.value.page, state.value.size)
            .cachedIn(viewModelScope)
    }
}
