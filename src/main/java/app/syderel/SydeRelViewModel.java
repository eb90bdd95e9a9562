/*
 * ViewModel for exporting trips. It keeps the date range, file type, trip type and last export
 * result as LiveData. The range starts as the whole previous month. File type and trip type are
 * read as JSON from default shared preferences, falling back to their keys' defaults.
 * ExportDateRangeChangeListener writes the range, and ExportResultCallback consumes and clears the
 * result.
 */
package app.syderel;

import android.app.Application;
import android.net.Uri;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.Calendar;

import javax.inject.Inject;

import app.prefs.PrefKey;
import app.settings5.PreferenceKeys;
import app.torvivia.TripRepository;

import kotlin.Pair;

import nl.talririx.models.enums.ExportFileType;
import nl.talririx.triphistory.domain.model.ExportTripType;

import kotlin.Triple;

@StabilityInferred(parameters = 0)
public final class SydeRelViewModel extends ViewModel {
    public final Application application;
    /**
     * Both bounds are always set. The listener replaces any missing picked date with
     * defaultStartDate or defaultEndDate.
     */
    public final MutableLiveData<Pair<Calendar, Calendar>> dateRange;
    /**
     * Holds the file Uri, MIME type and success flag of the last export, or null when there is
     * nothing to handle.
     */
    public final MutableLiveData<Triple<Uri, String, Boolean>> exportResult;
    public final MutableLiveData<ExportFileType> fileType;
    public final String logTag = "[TalveRaExportViewModel]";
    public final TripRepository repository;
    public final MutableLiveData<ExportTripType> tripType;

    @Inject
    public SydeRelViewModel(Application application2, TripRepository tripRepository) {
        this.application = application2;
        this.repository = tripRepository;
        Calendar instance = defaultStartDate();
        Calendar instance2 = defaultEndDate();
        this.dateRange = new MutableLiveData<>(new Pair<>(instance, instance2));
        PrefKey fileTypeKey = PreferenceKeys.talveRaFileType;
        // When no value is stored, the key's default value is turned into JSON and parsed straight
        // back, so the stored value and the default follow the same Gson path into an
        // ExportFileType.
        Object fromJson = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(application2).getString(fileTypeKey.getKey(), new Gson().toJson(fileTypeKey.getDefaultValue())), ExportFileType.class);
        this.fileType = new MutableLiveData<>((ExportFileType) fromJson);
        PrefKey tripTypeKey = PreferenceKeys.talveRaTripType;
        Object fromJson2 = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(application2).getString(tripTypeKey.getKey(), new Gson().toJson(tripTypeKey.getDefaultValue())), ExportTripType.class);
        this.tripType = new MutableLiveData<>((ExportTripType) fromJson2);
        // Starts as null, so no export outcome is handled until one is posted.
        this.exportResult = new MutableLiveData<>(null);
    }

    /**
     * Downloads the export of the trips of {@code range} of {@code tripType} in {@code fileType} into the
     * document at {@code uri}; the outcome is posted to {@link #exportResult}.
     */
    public final kotlinx.coroutines.Job exportTrips(Uri uri, Pair<Calendar, Calendar> range, ExportFileType fileType, ExportTripType tripType) {
        return new ExportLauncher(this, uri).invoke(range, fileType, tripType);
    }

    // First day of the previous month, 00:00:00
    public static Calendar defaultStartDate() {
        Calendar instance = Calendar.getInstance();
        // MONTH moves back by one. If today is the 31st and the previous month has 30 days,
        // Calendar clamps the day to 30. Setting DAY_OF_MONTH to the actual minimum then makes it
        // day 1.
        instance.add(2, -1);
        instance.set(5, instance.getActualMinimum(5));
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        return instance;
    }

    // Last day of the previous month, 23:59:59
    public static Calendar defaultEndDate() {
        Calendar instance2 = Calendar.getInstance();
        instance2.add(2, -1);
        // The actual maximum of DAY_OF_MONTH follows the previous month's length, for example 30
        // or 31, and leap years are handled by Calendar. The end is the last second of that day,
        // though milliseconds are kept from the current time.
        instance2.set(5, instance2.getActualMaximum(5));
        instance2.set(11, 23);
        instance2.set(12, 59);
        instance2.set(13, 59);
        return instance2;
    }
}
