/*
 * Forwards an export request for a client, date range and time zone to tripApi.
 */
package app.torvivia

internal suspend fun TripRepository.getExport(clientId: String, startDate: String, endDate: String, timeZoneName: String) =
    tripApi.getExport(clientId, startDate, endDate, timeZoneName)
