/*
 * Starts the owner's CITS service and then wires its event manager to the app's listeners. It
 * installs the owner's location provider, builds configuration and registration from the owner,
 * starts the service and publishes it through CitsManager. Listeners are attached depending on
 * whether CITS or parking is enabled, and the owner is marked running only at the end.
 */
package app.cits3

import app.cits.CitsManager
import app.cits5.MatrixSignManager
import app.cits5.TrafficLightManager
import app.trafficsign.TrafficSignListener
import com.google.android.material.internal.CitsPriorityResponseListener
import java.lang.ref.WeakReference

internal class CitsStartContinuation(private val owner: BaseCitsService) {

    suspend fun run() {
        val context = owner.context
        val citsService = owner.citsService

        citsService.setCustomLocationProvider(owner.locationProvider)

        val configuration = owner.buildConfiguration()
        val registration = owner.buildRegistration()

        citsService.start(configuration, registration)

        // A weak reference, so CitsManager does not keep the service alive on its own.
        CitsManager.serviceRef = WeakReference(citsService)

        citsService.eventManager.eventListener = owner.mainHandler.value
        citsService.eventManager.parkingEventListener = owner.parkingEventListener

        if (owner.isCitsEnabled()) {
            citsService.eventManager.priorityResponseListener = CitsPriorityResponseListener()
        }
        if (owner.isCitsEnabled()) {
            citsService.eventManager.trafficLightListener = TrafficLightManager
        }

        if (owner.isParkingEnabled()) {
            citsService.eventManager.matrixSignListener = MatrixSignManager.getInstance(context)
        }

        citsService.eventManager.trafficSignListener = TrafficSignListener.factory.getInstance(context)

        // Reached only after start returned and every listener was attached; if any earlier step
        // throws, running keeps its previous value.
        owner.running = true
    }
}
