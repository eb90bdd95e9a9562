/*
 * Turns the event lists from EventsAheadService into the sorted list the traffic bar shows. Each
 * upstream list first passes through FilteredEventsFlow, which drops unreachable route
 * destinations, and then through SortedEventsFlow, which orders what is left by distance. Both
 * wrappers are cold. Nothing runs until sortedEvents is collected, and each collection of it
 * starts its own collection of reportsAhead.
 */
package app.lookahead

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import nl.talririx.fmcore.service.lookahead.model.EventAhead

class TrafficBarViewModel : ViewModel() {
    val sortedEvents: Flow<List<EventAhead>>

    init {
        // Filtering is wrapped first, so the sorter only ever sees lists that have already been
        // filtered.
        val eventsAhead = FilteredEventsFlow(EventsAheadService.reportsAhead)
        sortedEvents = SortedEventsFlow(
            eventsAhead
        )
    }

    // Sorts by distance, furthest first; reports in the GPS path count as distance 0
    private class EventAheadComparator: Comparator<EventAhead> {
        override fun compare(lhs: EventAhead, rhs: EventAhead): Int {
            val rhsDistance = when (rhs) {
                is EventAhead.Report -> if (rhs.metadata.isInGpsPath) 0 else rhs.metadata.distanceToStart
                is EventAhead.RouteDestination -> rhs.distanceToEnd
            }
            val lhsDistance = when (lhs) {
                is EventAhead.Report -> if (lhs.metadata.isInGpsPath) 0 else lhs.metadata.distanceToStart
                is EventAhead.RouteDestination -> lhs.distanceToEnd
            }

            // The arguments are swapped so that larger distances come first. For example, a report
            // at 500 compared with one at 200 gives compareValues(200, 500), which is negative, so
            // the 500 one is placed ahead.
            return compareValues(rhsDistance, lhsDistance)
        }
    }

    private class FilteredEventsFlow(private val source: Flow<List<EventAhead>>) : Flow<List<EventAhead>> {
        override suspend fun collect(collector: FlowCollector<List<EventAhead>>) {
            source.collect(FilteredEventsCollector(collector))
        }

        private class FilteredEventsCollector(
            private val collector: FlowCollector<List<EventAhead>>
        ) : FlowCollector<List<EventAhead>> {
            override suspend fun emit(value: List<EventAhead>) {
                // Make sure we don't show route destination that is not reachable
                val filteredEvents = value.filterNot {
                    // Only route destinations are checked. Reports are kept at any distance, and
                    // an empty result is still emitted.
                    it is EventAhead.RouteDestination && it.distanceToEnd == Int.MAX_VALUE
                }

                collector.emit(filteredEvents)
            }
        }
    }

    /**
     * The source is typed as FilteredEventsFlow, so sorting cannot be wired up without filtering
     * in front of it.
     */
    private class SortedEventsFlow(private val source: FilteredEventsFlow) : Flow<List<EventAhead>> {
        override suspend fun collect(collector: FlowCollector<List<EventAhead>>) {
            source.collect(SortedEventsCollector(collector))
        }

        private class SortedEventsCollector(
            private val collector: FlowCollector<List<EventAhead>>
        ) : FlowCollector<List<EventAhead>> {
            override suspend fun emit(value: List<EventAhead>) {
                // sortedWith is stable, so events with equal distances keep their upstream order.
                collector.emit(value.sortedWith(EventAheadComparator()))
            }
        }
    }
}
