/*
 * View model for the privacy settings screen that keeps the trip repository and a LiveData holding
 * an integer Result.
 */
package app.talvera.settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.torvivia.TripRepository;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class PrivacySettingsViewModel extends ViewModel {
    public final TripRepository repository;
    public final MutableLiveData<kotlin.Result<Integer>> resultLiveData;
    public final String logTag;

    @Inject
    public PrivacySettingsViewModel(TripRepository repository) {
        this.repository = repository;
        // Starts at null, so observers first receive null until a result is posted.
        resultLiveData = new MutableLiveData<>(null);
        this.logTag = "[TalveRaPrivacySettingsViewModel]";
    }
}
