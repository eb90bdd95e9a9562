/*
 * Fetches one session by id through the repository's api and returns the Retrofit response without
 * checking its status.
 */
package nl.talririx.parking.domain.repository.session

import nl.talririx.parking.data.model.reponse.Parking4411ResponseSession
import retrofit2.Response

private suspend fun fetchSessionResult(
    repository: DefaultSessionRepository,
    sessionId: Int,
): Response<Parking4411ResponseSession> = repository.api.getSession(sessionId)
