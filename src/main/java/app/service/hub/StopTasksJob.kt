/*
 * Stops the given ServiceRegistry's tokenProvider and returns whatever stop returns.
 */
package app.service.hub

suspend fun StopTasksJob(taskManager: ServiceRegistry) = taskManager.tokenProvider.stop()
