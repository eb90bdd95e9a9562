package landeto.cits.sdk.core.interfaces

import landeto.cits.sdk.core.model.response.parking.BaseParkingEvent

/**
 * Receives the parking (QualaLin) answers of the C-ITS back end.
 */
interface QualaLinEventListener {
    fun onParkingEventAdded(event: BaseParkingEvent)
    fun onDeleteAllParkingEvents()
}
