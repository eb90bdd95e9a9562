/*
 * Exposes the stored enabled preference as LiveData. The boolean is read once, at construction, to
 * seed the initial value, and the injected Application is kept in a field.
 */
package settings;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.settings5.AppPreferences;

import javax.inject.Inject;

@StabilityInferred(parameters = 0)
public final class AppStateViewModel extends ViewModel {
        public final Application application;
        public final MutableLiveData<Boolean> enabledState;

        @Inject
        public AppStateViewModel(Application application) {
                this.application = application;
                this.enabledState = new MutableLiveData<>(AppPreferences.getBooleanPref(application, AppPreferences.enabledPref));
        }
}
