/*
 * Turns a switch change into work. When enabled is true, it starts a coroutine in the
 * AppViewModel's scope that runs ShowCurrentSpeedChangedJob with the new checked value. When
 * enabled is false, it only calls onDisabled, and the view model is not involved.
 */
package settings;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdvertisementToggleHandler implements Function1 {
    public final boolean enabled;
    public final AppViewModel appViewModel;
    public final Function0 onDisabled;

    public AdvertisementToggleHandler(boolean enabled, AppViewModel appViewModel, Function0 onDisabled) {
        this.enabled = enabled;
        this.appViewModel = appViewModel;
        this.onDisabled = onDisabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object newState) {
        // The argument must be a non-null Boolean, because unboxing null throws. When enabled is
        // false the value is read but never used.
        boolean checked = (Boolean) newState;
        if(enabled) {
            AppViewModel appViewModel = this.appViewModel;
            // The job belongs to the view model's scope, so it is cancelled when the view model is
            // cleared, not when the caller goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(appViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCurrentSpeedChangedJob(appViewModel, checked, null));
        } else {
            onDisabled.invoke();
        }
        return Unit.INSTANCE;
    }
}
