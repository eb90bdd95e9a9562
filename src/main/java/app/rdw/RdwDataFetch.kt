package app.rdw

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import nl.talririx.models.data.rdw.RDWResponse
import retrofit2.Response

/**
 * Nothing is caught here; a failure from getVehicle is thrown to the caller.
 */
suspend fun RdwDataFetch(rdwService: RdwService, licensePlate: String): Response<RDWResponse> {
   val command = rdwService.rdwApi
   // RdwApi is a Java interface whose suspend method takes the continuation as its last argument.
   return suspendCoroutineUninterceptedOrReturn { continuation -> command.getVehicle(licensePlate, continuation) }
}
