/*
 * Publishes a calendar event's location name, tagged with the UNKNOWN destination group, on the
 * use case's stableParams flow after a route to that event has been applied.
 */
package app.navigate.auto

class CalendarItemRouteEmitter (
    private val useCase: StartNavigationAutomaticallyUseCase,
    private val event: nl.talririx.models.data.calendar.AppCalendarEvent,
) {
    suspend fun invoke() {
        useCase.stableParams
            .emit(
                kotlin.Pair<nl.talririx.fmcore.data.enums.DestinationGroup, String>(
                    nl.talririx.fmcore.data.enums.DestinationGroup.UNKNOWN,
                    event.locationName,
                ),
            )
    }
}
