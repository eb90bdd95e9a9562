/*
 * Removes entries older than one year from five string-set preferences, where each entry is a
 * date-time string read with LocalDateTime.parse. pruneExpired computes one cutoff, then takes the
 * lists in turn: it reads each set, keeps the entries before the cutoff, and passes them to
 * removeValues. Because the lists are handled one after another, an exception partway leaves the
 * earlier lists pruned and the later ones untouched.
 */
package app.preferences.ext

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import javax.inject.Inject

class ExpiredListCleaner @Inject constructor(dataStore: DataStore<Preferences>) {

    val drivenTooFastList = Preference(
        dataStore,
        stringSetPreferencesKey("pref_driven_too_fast_list"),
        emptySet()
    )

    val tripsList = Preference(
        dataStore,
        stringSetPreferencesKey("pref_trips_list"),
        emptySet()
    )
    val adsList = Preference(
        dataStore,
        stringSetPreferencesKey("pref_ads_list"),
        emptySet()
    )
    val navigationTripsList = Preference(
        dataStore,
        stringSetPreferencesKey("pref_navigation_trips_list"),
        emptySet()
    )
    val ratingsList = Preference(
        dataStore,
        stringSetPreferencesKey("pref_ratings_list"),
        emptySet()
    )

    suspend fun pruneExpired() {
        // isBefore is strict, so an entry exactly one year old at this instant is kept and one a
        // minute older is removed.
        val earliestAllowedDate = LocalDateTime.now().minus(1, ChronoUnit.YEARS)

        // parse expects ISO local date-time text such as 2020-01-01T10:15:30 and throws
        // DateTimeParseException otherwise, which ends the whole prune.
        drivenTooFastList.get()
            .filter { LocalDateTime.parse(it).isBefore(earliestAllowedDate) }
            .toSet()
            .let { drivenTooFastList.removeValues(it) }

        tripsList.get()
            .filter { LocalDateTime.parse(it).isBefore(earliestAllowedDate) }
            .toSet()
            .let { tripsList.removeValues(it) }

        adsList.get()
            .filter { LocalDateTime.parse(it).isBefore(earliestAllowedDate) }
            .toSet()
            .let { adsList.removeValues(it) }

        navigationTripsList.get()
            .filter { LocalDateTime.parse(it).isBefore(earliestAllowedDate) }
            .toSet()
            .let { navigationTripsList.removeValues(it) }

        ratingsList.get()
            .filter { LocalDateTime.parse(it).isBefore(earliestAllowedDate) }
            .toSet()
            .let { ratingsList.removeValues(it) }
    }
}
