/*
 * View model holding trip state for the screens. tripResult and tripType are fresh live data,
 * while trips is exposed directly from the repository. The repository is kept in a field, but the
 * injected Application is not stored.
 */
package torvivia;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import javax.inject.Inject;

import nl.talririx.triphistory.domain.model.FMTrip;

import app.torvivia.TripRepository;

@StabilityInferred(
   parameters = 0
)
public final class TalveRaViewModel extends ViewModel {
   public final TripRepository repository;
   public final MutableLiveData<kotlin.Result<FMTrip>> tripResult;
   public final MutableLiveData<FMTrip.Type> tripType;
   public final LiveData<List<FMTrip>> trips;

   @Inject
   public TalveRaViewModel(Application application, TripRepository repository) {
      this.repository = repository;
      // Both live data objects start out holding null, so observers see null until a value is set.
      this.tripResult = new MutableLiveData<>(null);
      this.tripType = new MutableLiveData<>(null);
      // This is the repository's own LiveData reference, so updates arrive straight from the
      // repository.
      this.trips = repository.trips;
   }
}
