package nl.talririx.parking.domain.repository.session

import app.core.coroutines.formatDate
import nl.talririx.parking.data.model.reponse.Parking4411ResponseSessions
import retrofit2.Response
import java.util.Date

/**
 * Fetches the first page of up to 100 running sessions from the API.
 */
internal suspend fun DefaultSessionRepository.fetchRunningSessions(): Response<Parking4411ResponseSessions> {
    // Date(0) is the Unix epoch, and only page "1" of size "100" is requested, with no further
    // pages.
    return api.getRunningSessions(
            Date(0).formatDate("yyyy-MM-dd"),
            "100",
            "1"
    )
}
