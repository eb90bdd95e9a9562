/*
 * Kind 0 fills the trip-detail bottom sheet from an FMTrip. It sets the date range, distance,
 * cost, addresses, private detour and odometer readings, wires the edit, refresh and note
 * listeners, and builds the speed-trap list. For kind 0, owner is the fragment, arg is a Context
 * and p1 is the trip. Any other kind casts owner to the parking DAO, arg to a list and p1 to a
 * SQLiteConnection, then returns the result of inserting the locations. A null trip or a null
 * fragment binding leaves the sheet unchanged. Speed-trap events go to a new adapter, and a
 * SpeedTrapCountryLoader runs on Dispatchers.Default when no border crossing is known.
 */
package tripdetail

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.sqlite.SQLiteConnection
import app.core.coroutines.launchInScope
import app.databinding.TalveRaBottomsheetContentBinding
import app.text.TextChangeListener
import app.talvera.support.TalveRaHelper
import locale.LocaleResolver
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import nl.talririx.parking.data.database.location.dao.ParkingLocationDao_Impl
import nl.talririx.triphistory.domain.model.FMTrip
import rge.tech.usuarios.R
import ui.list.adapters.ListItemAdapter
import kotlinx.coroutines.Dispatchers

class TripItemBinder(private val kind: Int, private val owner: Any?, private val arg: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = owner as TalveRaBottomsheetContentFragment
                val context = arg as Context
                (p1 as FMTrip?)?.let { trip ->
                    (fragment.binding as TalveRaBottomsheetContentBinding?)?.let { safeBinding ->
                        val inputNote = safeBinding.etNote
                        val date = safeBinding.tvDate
                        
                        (fragment.binding as TalveRaBottomsheetContentBinding?)?.btnEdit?.setOnClickListener(TripDetailEditClickListener(trip, context, fragment))
                        
                        fragment.updateDateText(trip)
                        
                        safeBinding.tvDistance.text = trip.tripDistanceRoundedString(context)
                        
                        // Both Calendars use the default time zone, and their day, month and year
                        // decide which date layout is used.
                        val startDate = Calendar.getInstance().apply {
                            time = trip.startTime
                        }
                        // A trip within one month shows "30 - 31" followed by the month and year;
                        // a trip spanning months shows both full dates.
                        val startDay = startDate[Calendar.DAY_OF_MONTH]
                        
                        val endDate = Calendar.getInstance().apply {
                                time = trip.endTime
                            }
                        val endDay = endDate[Calendar.DAY_OF_MONTH]
                        // Both year and month must match, so January 2023 and January 2024 count
                        // as different months.
                        val sameMonth = startDate[Calendar.YEAR] == endDate[Calendar.YEAR] && startDate[Calendar.MONTH] == endDate[Calendar.MONTH]
                        
                        // Every case except a single calendar day takes this branch. For example,
                        // 31 May to 1 June 2020 shows "31 May 2020 - 1 June 2020" in an English
                        // locale.
                        if (!sameMonth || startDay != endDay) {
                            val dateFormat = SimpleDateFormat(if (sameMonth) "MMMM yyyy" else "d MMMM yyyy", LocaleResolver.getInstance(context).currentLocale())
                            val sDate = if (sameMonth) "$startDay - $endDay " + dateFormat.format(trip.startTime) else dateFormat.format(trip.startTime) + " - " + dateFormat.format(trip.endTime)
                            date.text = sDate
                        } else {
                            // Same day in the same month shows the weekday once, taken from the
                            // end time. In a locale with lower-case weekday names, "maandag 8 juni
                            // 2020" becomes "Maandag 8 juni 2020", because only the first
                            // character is upper-cased.
                            val dateFormat = SimpleDateFormat("EEEE d MMMM yyyy", LocaleResolver.getInstance(context).currentLocale())
                            val sDate = dateFormat.format(trip.endTime).replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(
                                        Locale.getDefault()) else it.toString()
                            }
                            date.text = sDate
                        }
                        
                        fragment.updateCost(trip)
                        
                        // The same helper formats both addresses. The second call swaps the
                        // arguments so the end address is formatted with the start address as its
                        // partner.
                        safeBinding.tvStartAddress.text = TalveRaHelper.formatTripAddress(trip.startAddressObj, trip.endAddressObj, context)
                        safeBinding.tvEndAddress.text = TalveRaHelper.formatTripAddress(trip.endAddressObj, trip.startAddressObj, context)
                        // Whole kilometres such as 12.0 go through fragment.decimalFormat.
                        // Fractional values such as 12.5 are passed to the string resource
                        // unchanged as a Double.
                        safeBinding.tvPrivateDetour.text = context.getString(R.string.tripregistration_distance, if ((trip.privateDetourDistanceKm % 1) == 0.0) {
                            fragment.decimalFormat.format(trip.privateDetourDistanceKm)
                        } else {
                                                                                               trip.privateDetourDistanceKm
                                                                                           })
                        
                        // The reading is truncated to Int and grouped by the default locale, so
                        // 12345.9 shows as "12,345" in English. If formatting throws, the plain
                        // digits are shown instead.
                        safeBinding.tvOdometerStart.text = trip.odoMeterStart.toInt().run {
                            try {
                                NumberFormat.getNumberInstance(Locale.getDefault()).format(this)
                            } catch (e: Exception) {
                                this.toString()
                            }
                        }
                        safeBinding.tvOdometerEnd.text = trip.odoMeterStop.toInt().run {
                            try {
                                NumberFormat.getNumberInstance(Locale.getDefault()).format(this)
                            } catch (e: Exception) {
                                this.toString()
                            }
                        }
                        
                        // Cost comes from the view model's euroAmount, not from the trip.
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        safeBinding.tvCost.text = String.format("€%.2f", fragment.viewModel.euroAmount)
                        
                        safeBinding.btnRefresh.setOnClickListener(TripDetailRefreshClickListener(fragment))
                        
                        // Each call adds another text-change listener to the note field, each one
                        // built around the current trip and binding.
                        inputNote.setOnFocusChangeListener(TripNoteFocusListener(fragment, safeBinding))
                        
                        val noteCounterWatcher = NoteCounterWatcher(trip, fragment, safeBinding)
                        
                        inputNote.addTextChangedListener(TextChangeListener(noteCounterWatcher, 0))
                        
                        (fragment.binding as TalveRaBottomsheetContentBinding?)?.apply {
                            
                            // A null event list counts as empty, which hides both the speed-pass
                            // list and the lMidalix section.
                            val list = trip.speedTrapEvents ?: emptyList()
                            if (list.isNotEmpty()) {
                                
                                val adapter = ListItemAdapter()
                                
                                adapter.decorationEnabled = false
                                
                                val startCountryCode = trip.startAddressObj?.countryCode
                                val endCountryCode = trip.endAddressObj?.countryCode
                                // Only known and different country codes count as a border crossing
                                val differentCountries = if (startCountryCode != null && endCountryCode != null) {
                                    startCountryCode != endCountryCode
                                } else {
                                    false
                                }
                                
                                rvSpeedPasses.apply {
                                    layoutManager = LinearLayoutManager(this.context)
                                    this.adapter = adapter
                                    // Nested scrolling is off so the list scrolls with the
                                    // surrounding sheet instead of on its own.
                                    isNestedScrollingEnabled = false
                                }
                                
                                // The events are handed to the adapter before any country loading
                                // starts, together with the border-crossing flag.
                                fragment.deliverSpeedTrapEvents(adapter, trip, differentCountries)
                                
                                // Country loading starts only when no crossing is known, meaning
                                // the same country or a missing code. It is skipped when the
                                // fragment has no context.
                                if (!differentCountries) {
                                    fragment.context?.let {
                                        launchInScope(Dispatchers.Default,
                                            SpeedTrapCountryLoader(trip, it, fragment, adapter, null))
                                    }
                                }
                            } else {
                                
                                rvSpeedPasses.visibility = View.GONE
                                lMidalix.visibility = View.GONE
                            }
                        }
                    }
                }
                Unit
            }
            else -> ParkingLocationDao_Impl.insertLocationsOnConnection(owner as ParkingLocationDao_Impl, arg as List<*>, p1 as SQLiteConnection)
        }
    }
}
