/*
 * Suspends until RdwApi returns the vehicle for a plate, yielding the raw Retrofit response.
 */
package app.rdw

import nl.talririx.models.data.rdw.RDWResponse
import retrofit2.Response

suspend fun RdwDataFetch(rdwService: RdwService, licensePlate: String): Response<RDWResponse> {
   val command = rdwService.rdwApi
   return command.getVehicle(licensePlate)
}
