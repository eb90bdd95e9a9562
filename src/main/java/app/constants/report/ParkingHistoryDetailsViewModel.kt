/*
 * Turns a session id, written as text into sessionIdState, into a stream of Result values for that
 * session. Each new id cancels the lookup for the previous one. Text that is not a number skips
 * the repository and yields a logged SessionNotFoundException failure. The result is held as a
 * StateFlow that starts at null and runs upstream only while collected.
 */
package app.constants.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log2.AppLog
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import nl.talririx.parking.domain.model.session.SessionException
import nl.talririx.parking.domain.repository.session.SessionRepository

class ParkingHistoryDetailsViewModel @Inject constructor(
    private val sessionRepository: SessionRepository,
) : ViewModel() {
    internal val sessionIdState = MutableStateFlow("")

    @OptIn(ExperimentalCoroutinesApi::class)
    val session = sessionIdState
        .flatMapLatest { paramValue ->
            paramValue.toIntOrNull()?.let {
                // For example, "42" parses to 42, and each item the repository emits for that id
                // is wrapped as a success.
                sessionRepository.getById(it).map { item -> Result.success(item) }
            } ?: flow {
                val error = SessionException.SessionNotFoundException("Response for id $paramValue came back empty")
                AppLog.logErrorWithException("ParkingNavGraph", "failed to load session, id: $paramValue", error)
                emit(Result.failure(error))
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )
}
