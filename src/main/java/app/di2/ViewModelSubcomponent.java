package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Provider;

import app.ble.viewmodels.FirstViewModel;
import app.bottomsheet.CountryPickerViewModel;
import app.bottomsheet.CustomRouteBottomSheetViewModel2;
import app.bottomsheet.GenderPickerViewModel;
import app.constants2.ProViewModel;
import app.constants3.MelsaVikViewModel;
import app.context.ContextWrapper2;
import app.context.InjectedContext;
import app.context.ScopedContext;
import app.dot.onboarding.DotOnboardingViewModel;
import app.sheet2.WarningSheetViewModel;
import app.ui.dialogs.EditDeviceNameViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;
import bledevices.ui.DeviceGalsaFenViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import galsafen.GalsaFenViewModel;
import nl.talririx.fmx.activities.main.MainViewModel;
import notification.permission.NotificationSettingsViewModel;
import app.injection.RepositoryHolder;

/**
 * The component one view model is created in. Every view model with an injected constructor is
 * listed once in VIEW_MODELS with the call that builds it; ActivityInjector hands the same classes
 * to Hilt's factory as its keys.
 */
public final class ViewModelSubcomponent extends BaseSubcomponent {
    private static final Map<Class<?>, Function<ViewModelSubcomponent, ViewModel>> VIEW_MODELS = new LinkedHashMap<>();

    static {
        VIEW_MODELS.put(CountryPickerViewModel.class, c -> new CountryPickerViewModel(c.appComponent.application()));
        VIEW_MODELS.put(CustomRouteBottomSheetViewModel2.class, c -> new CustomRouteBottomSheetViewModel2(c.appComponent.application()));
        VIEW_MODELS.put(DeviceGalsaFenViewModel.class, c -> new DeviceGalsaFenViewModel(c.appComponent.application()));
        VIEW_MODELS.put(DotOnboardingViewModel.class, c -> new DotOnboardingViewModel(c.appComponent.application(), new InjectedContext(c.appComponent.context()), new ScopedContext(c.appComponent.context()), new ContextWrapper2(c.appComponent.context()), c.appComponent.dotAnalyticsTracker()));
        VIEW_MODELS.put(EditDeviceNameViewModel.class, c -> new EditDeviceNameViewModel(c.appComponent.application()));
        VIEW_MODELS.put(FirstViewModel.class, c -> new FirstViewModel(c.appComponent.application(), c.appComponent.dotAnalyticsTracker()));
        VIEW_MODELS.put(GalsaFenViewModel.class, c -> new GalsaFenViewModel(c.appComponent.application()));
        VIEW_MODELS.put(GenderPickerViewModel.class, c -> new GenderPickerViewModel(c.appComponent.application()));
        VIEW_MODELS.put(MainViewModel.class, c -> new MainViewModel(c.appComponent.application()));
        VIEW_MODELS.put(MelsaVikViewModel.class, c -> new MelsaVikViewModel(c.appComponent.application(), c.appComponent.getFlow2()));
        VIEW_MODELS.put(NotificationSettingsViewModel.class, c -> new NotificationSettingsViewModel(new RepositoryHolder(c.appComponent.getFlow2())));
        VIEW_MODELS.put(ProViewModel.class, c -> new ProViewModel(c.appComponent.proStatusProvider.get()));
        VIEW_MODELS.put(UnlockExtraDialogViewModel.class, c -> new UnlockExtraDialogViewModel(c.appComponent.application()));
        VIEW_MODELS.put(WarningSheetViewModel.class, c -> new WarningSheetViewModel());
    }

    public final AppComponent appComponent;
    public final ViewModelComponent activityComponent;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public ViewModelSubcomponent(
            final AppComponent appComponent,
            final ViewModelComponent activityComponent,
            final SavedStateHandle savedStateHandle,
            final ViewModelLifecycle viewModelLifecycle) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    static Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (Class<?> type : VIEW_MODELS.keySet()) {
            keys.put(type, Boolean.TRUE);
        }
        return Collections.unmodifiableMap(keys);
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> providers = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, Function<ViewModelSubcomponent, ViewModel>> entry : VIEW_MODELS.entrySet()) {
            Function<ViewModelSubcomponent, ViewModel> factory = entry.getValue();
            providers.put(entry.getKey(), () -> factory.apply(this));
        }
        return providers;
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
