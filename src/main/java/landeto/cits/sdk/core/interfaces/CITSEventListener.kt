package landeto.cits.sdk.core.interfaces

import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent

/**
 * Receives the C-ITS events the SDK keeps for the current position.
 */
interface CITSEventListener {
    fun onEventAdded(addedBaseEvent: BaseEvent)
    fun onEventChanged(changedBaseEvent: BaseEvent)
    fun onEventDeleted(deletedBaseEvent: BaseEvent)
    fun onDeleteAllEvents()
}
