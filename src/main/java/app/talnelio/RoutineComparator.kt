package app.talnelio

import nl.talririx.models.data.talnelio.Routine

/**
 * Orders the routines of one day so that the most likely one comes last: by probability, and
 * between equally likely routines by how many trips back them.
 */
class RoutineComparator : Comparator<Routine> {
    override fun compare(a: Routine, b: Routine): Int =
        compareValuesBy(a, b, { it.probability }, { it.trips.size })
}

/**
 * Orders the routines of all weekdays (or the weekend) together so that the most likely one comes
 * last: by probability, and between equally likely routines by the trips in their window.
 */
class WeekRoutineComparator : Comparator<Routine> {
    override fun compare(a: Routine, b: Routine): Int =
        compareValuesBy(a, b, { it.probability }, { it.totalTrips })
}
