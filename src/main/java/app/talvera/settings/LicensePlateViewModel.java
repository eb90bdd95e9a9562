/*
 * Screen state for license plate settings. It holds a LiveData seeded with the license plate
 * country list when the view model is built, plus a mutable plate string that starts empty.
 */
package app.talvera.settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import nl.talririx.fmcore.data.enums.UserCountries;

@StabilityInferred(parameters = 0)
public final class LicensePlateViewModel extends ViewModel {
    public final MutableLiveData<List<Integer>> countries = new MutableLiveData<>(UserCountries.getLicensePlateCountries());
    public String licensePlate = "";
}
