package app.rdw

/**
 * Nothing is caught here; a failure from getVehicle is thrown to the caller.
 */
suspend fun RdwDataFetch(rdwService: RdwService, licensePlate: String): RdwResponse {
   val command = rdwService.rdwApi
   return command.getVehicle(licensePlate)
}
