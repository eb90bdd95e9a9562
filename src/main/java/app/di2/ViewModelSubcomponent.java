/*
 * Turns a static table of view model classes and factory functions into the maps Hilt asks this
 * component for. The table VIEW_MODELS is shared by every instance; it is filled once in the
 * static block and can grow through register. viewModelKeys and getHiltViewModelMap each copy the
 * table as it stands when called, so a class must be registered before either is called to appear
 * in what they return. Each provider returned by getHiltViewModelMap runs its factory against the
 * instance that built the map.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import javax.inject.Provider;

import app.bottomsheet.CountryPickerViewModel;
import app.bottomsheet.SpeedPickerBottomSheetViewModel;
import app.bottomsheet.GenderPickerViewModel;
import app.sheet2.WarningSheetViewModel;
import app.ui.dialogs.EditDeviceNameViewModel;
import app.ui.dialogs.UnlockExtraDialogViewModel;
import bledevices.ui.DeviceGalsaFenViewModel;
import app.bottomsheet.MapStyleViewModel;
import app.settings.extra.AdvancedSettingsViewModel;
import app.settings.extra.DoNotDisturbSettingsViewModel;
import app.talvera.settings.SharedEventViewModel;
import app.ui.dialogs.ConfirmationDialogViewModel;
import app.ui.dialogs.UserPinConfirmSelectionDialogViewModel;
import constants.ContactsViewModel;
import nl.talririx.fmcore.data.databases.DestinationRepository;
import pairing.DevicePairingViewModel;
import permissions.LocationPermissionViewModel;
import settings.AppStateViewModel;
import settings.SettingsParkingViewModel;
import shared.SharedScreenViewModel;
import trip.TripViewModel;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * The component one view model is created in. Every view model with an injected constructor is
 * listed once in VIEW_MODELS with the call that builds it; ActivityInjector hands the same classes
 * to Hilt's factory as its keys.
 */
public final class ViewModelSubcomponent extends BaseSubcomponent {
    /**
     * Insertion order is kept, so keys and providers come out in the order classes were put.
     * Putting a class a second time replaces its factory but keeps its first position.
     */
    private static final Map<Class<?>, Function<ViewModelSubcomponent, ViewModel>> VIEW_MODELS = new LinkedHashMap<>();

    static {
        // Each factory receives the subcomponent and takes its dependencies from appComponent.
        // Most pass application(), two pass getFlow2(), and four take no arguments.
        VIEW_MODELS.put(CountryPickerViewModel.class, c -> new CountryPickerViewModel(c.appComponent.application()));
        VIEW_MODELS.put(SpeedPickerBottomSheetViewModel.class, c -> new SpeedPickerBottomSheetViewModel(c.appComponent.application()));
        VIEW_MODELS.put(DeviceGalsaFenViewModel.class, c -> new DeviceGalsaFenViewModel(c.appComponent.application()));
        VIEW_MODELS.put(EditDeviceNameViewModel.class, c -> new EditDeviceNameViewModel(c.appComponent.application()));
        VIEW_MODELS.put(GenderPickerViewModel.class, c -> new GenderPickerViewModel(c.appComponent.application()));
        VIEW_MODELS.put(UnlockExtraDialogViewModel.class, c -> new UnlockExtraDialogViewModel(c.appComponent.application()));
        VIEW_MODELS.put(WarningSheetViewModel.class, c -> new WarningSheetViewModel());
        VIEW_MODELS.put(AdvancedSettingsViewModel.class, c -> new AdvancedSettingsViewModel(c.appComponent.getFlow2()));
        VIEW_MODELS.put(AppStateViewModel.class, c -> new AppStateViewModel(c.appComponent.application()));
        VIEW_MODELS.put(ConfirmationDialogViewModel.class, c -> new ConfirmationDialogViewModel());
        // A new DestinationRepository is built from the app component's context each time this
        // factory runs, so two ContactsViewModel instances never share one.
        VIEW_MODELS.put(ContactsViewModel.class, c -> new ContactsViewModel(c.appComponent.application(), new DestinationRepository(c.appComponent.context())));
        VIEW_MODELS.put(DevicePairingViewModel.class, c -> new DevicePairingViewModel(c.appComponent.getFlow2()));
        VIEW_MODELS.put(DoNotDisturbSettingsViewModel.class, c -> new DoNotDisturbSettingsViewModel(c.appComponent.application()));
        VIEW_MODELS.put(LocationPermissionViewModel.class, c -> new LocationPermissionViewModel(c.appComponent.application()));
        VIEW_MODELS.put(MapStyleViewModel.class, c -> new MapStyleViewModel(c.appComponent.application()));
        VIEW_MODELS.put(SettingsParkingViewModel.class, c -> new SettingsParkingViewModel(c.appComponent.application()));
        VIEW_MODELS.put(SharedScreenViewModel.class, c -> new SharedScreenViewModel());
        VIEW_MODELS.put(SharedEventViewModel.class, c -> new SharedEventViewModel(c.appComponent.application()));
        VIEW_MODELS.put(TripViewModel.class, c -> new TripViewModel());
        VIEW_MODELS.put(UserPinConfirmSelectionDialogViewModel.class, c -> new UserPinConfirmSelectionDialogViewModel(c.appComponent.application()));
    }

    /**
     * This is the only field the factories in the static table read; savedStateHandle and
     * viewModelLifecycle are held for factories added through register.
     */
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

    /**
     * Adds a view model the component builds (LoopComponent adds those of the start's screens
     * when it is created, before any activity asks for one).
     */
    static void register(final Class<?> type, final Function<ViewModelSubcomponent, ViewModel> factory) {
        // Maps already returned by viewModelKeys or getHiltViewModelMap do not see this change,
        // since both copy the table when called.
        VIEW_MODELS.put(type, factory);
    }

    /**
     * Every class maps to TRUE. With 20 classes put in the static block, the result is never
     * empty, and it cannot be changed by the caller.
     */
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
            // Copying the function into a local lets the lambda capture the factory itself rather
            // than the loop's entry.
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
