/*
 * Packs the nullable client fields into an UpdateClientRequest and sends it through tripApi's
 * createClient call.
 */
package app.torvivia

import nl.talririx.triphistory.data.model.request.UpdateClientRequest

internal suspend fun TripRepository.updateClient(clientId: String?, name: String?, phoneModel: String?, height: Float?) =
    tripApi.createClient(UpdateClientRequest(clientId, name, phoneModel, height))
