package app.pribetra

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import app.settings5.PreferenceKeys
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import pribetra.PribeTraManager
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem

class PribeTraListViewModel(application: Application)  : AndroidViewModel(application){

    // Signals that the list should be filtered again with the current search text
    val searchChannel = Channel<Unit>()
    /**
     * Starts empty, so collectors get an empty list until the first successful fetch.
     */
    private val _pagingDataFlow = MutableStateFlow(value = PagingData.empty<PribeTraListItem>())
    // The last fetched, unfiltered rows that each search filters from
    private var allListItems: List<PribeTraListItem> = emptyList()
    val pagingDataFlow : StateFlow<PagingData<PribeTraListItem>> = _pagingDataFlow

    private val _loadingFlow = MutableStateFlow<Boolean?>(value = false)
    val loadingStateFlow : StateFlow<Boolean?> = _loadingFlow
    /** Whether the list shows nothing (the list screen sets it from its paging items). */
    val loadingState: MutableStateFlow<Boolean?> get() = _loadingFlow

    private val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData : LiveData<Boolean> = _loadingLiveData

    private val _selectedDateLiveData = MutableLiveData(Date())
    /**
     * Read once at construction.
     */
    val selectedDate = _selectedDateLiveData.value ?: Date()
    val selectedDateData: LiveData<Date> = _selectedDateLiveData

    private val _fetchingLiveData = MutableLiveData(false)
    val fetchingLiveData: LiveData<Boolean> = _fetchingLiveData

    var searchText: String = ""

    private val _retentionDaysData = MutableLiveData<Int>(PreferenceKeys.pribeTraCountry.getInt(getApplication()))
    /**
     * Read once from the preference at construction; init passes it to the first load.
     */
    val retentionDays = _retentionDaysData.value ?: PreferenceKeys.pribeTraCountry.getInt(getApplication())
    val retentionDaysData : LiveData<Int> = _retentionDaysData

    /** The country the list shows, as the country sheet's pick (app.obvitra.PribeTraCallback) sets it. */
    @JvmField
    val _selectedCountry: MutableLiveData<Int> = _retentionDaysData

    private val _constraintsLiveData = MutableLiveData<CalendarConstraints?>(null)
    val constraintsData: LiveData<CalendarConstraints?> = _constraintsLiveData

    private val _loadingDoneLiveData = MutableLiveData(false)
    val loadingDoneLiveData: LiveData<Boolean> = _loadingDoneLiveData

    /** The list screen's names for the states above (its click and date handlers write them). */
    val fetchingLive: MutableLiveData<Boolean> get() = _fetchingLiveData
    val loadingDoneData: LiveData<Boolean> get() = _loadingDoneLiveData
    val loadingDoneLive: MutableLiveData<Boolean> get() = _loadingDoneLiveData
    val selectedDateLive: MutableLiveData<Date> get() = _selectedDateLiveData
    /** The day shown: the picked one, today before any pick. */
    val currentDate: Date get() = _selectedDateLiveData.value ?: Date()
    /** The retention days each load asks for. */
    val loadOptions: Int get() = retentionDays

    /** The error state's retry: the error overlay goes and the loading counts as done. */
    fun resetBlockingOverlay() {
        _loadingFlow.value = false
        _loadingDoneLiveData.value = true
    }

    /** Loads the shown day's speed traps again. */
    fun refreshPribeTra(context: Context) {
        loadMidaLix(context.applicationContext as Application, _selectedCountry.value ?: retentionDays, currentDate)
    }

    val calendar: Calendar = Calendar.getInstance()
    fun updateConstraints() {
        val minDate = calendar.timeInMillis
        // Selectable range runs from two months ago to now and opens on the month in calendar;
        // days after the point k0_2.f() returns are rejected.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setStart(Calendar.getInstance().apply {
            // Calendar clamps to the shorter month, so on 30 April the start falls on 28 or 29
            // February.
            add(Calendar.MONTH, -2)
        }.timeInMillis)
            .setEnd(System.currentTimeMillis())
            .setOpenAt(minDate)
            .setValidator(DateValidatorPointBackward.now())
        val constraints = constraintsBuilder.build()
        _constraintsLiveData.value = constraints

    }

    init {
        // One Date goes to both the load and selectedDateData.
        val date = Date()
        loadMidaLix(getApplication(), retentionDays, date)
        _selectedDateLiveData.value = date
        // Constraints stay null until updateConstraints() is called.
        _constraintsLiveData.value = null

        viewModelScope.launch {
            searchChannel.consumeAsFlow()
                .collectLatest {
                    val filteredPagingData = PagingData.from(allListItems).filter {
                        it.passesFilter(searchText)
                    }
                    withContext(Dispatchers.Main) {
                        _pagingDataFlow.value = filteredPagingData
                    }
                }
        }
    }

    fun loadMidaLix(context: Application, retentionDays: Int, selectedDate: Date) {
        // Sets the value directly, so this must be called on the main thread.
        _loadingLiveData.value = true
        val emptyList = emptyList<PribeTraListItem>()
        viewModelScope.launch {
            val midaLix = PribeTraManager.getPribeTra(context, retentionDays, selectedDate)
            val listItems = midaLix?.map{
                PribeTraListItem(it, retentionDays, selectedDate)
            } ?: emptyList
            // A null result keeps the current list and sets loadingStateFlow to null.
            if (midaLix == null) {
                _loadingFlow.value = null
            }
            if (midaLix != null) {
                allListItems = listItems
                _pagingDataFlow.value = PagingData.from(listItems)
            }
            _loadingLiveData.postValue(midaLix == null)
            _loadingDoneLiveData.postValue(false)
        }
    }

}

/**
 * A blank search matches every row; otherwise the road, place or direction must contain the text,
 * ignoring case.
 */
private fun PribeTraListItem.passesFilter(searchText: String): Boolean =
    searchText.isBlank() ||
        pribeTra.road.contains(searchText, ignoreCase = true) ||
        pribeTra.municipal.contains(searchText, ignoreCase = true) ||
        pribeTra.direction?.contains(searchText, ignoreCase = true) == true
