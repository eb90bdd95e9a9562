package session

import nl.talririx.services.base.TalririxBaseService

/** The driving session: it runs while the app's base service does. */
object TripSession {
    val isEnabled: Boolean
        get() = TalririxBaseService.isRunning
}
