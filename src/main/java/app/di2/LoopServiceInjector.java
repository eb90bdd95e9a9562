package app.di2;

import app.firebase.FirebaseServiceComponent;
import app.service.hooks.StartupEventListener;
import app.talvera.repository.VehicleProfileRepository;
import dagger.hilt.internal.GeneratedComponent;
import nl.talririx.services.autostart.AutoStartDetectionService;
import nl.talririx.services.autostart.AutoStartDetectionService_GeneratedInjector;
import nl.talririx.services.base.TalririxBaseService;
import nl.talririx.services.firebase.DefaultFirebaseMessagingService;

/**
 * The service component LoopComponent builds, with the injectors the start's services cast it to.
 */
public class LoopServiceInjector implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent,
        StartupEventListener, AutoStartDetectionService_GeneratedInjector, FirebaseServiceComponent {
    public final LoopComponent appComponent;

    public LoopServiceInjector(final LoopComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** The background service: parking customer data, feature flags, Pro status and settings, and the vehicle profile. */
    @Override
    public void onServiceStartup(final TalririxBaseService service) {
        service.dataSource = appComponent.customerRepository();
        service.featureFlags = ((LoopComponent) appComponent).featureFlags.get();
        service.dispatcher = appComponent.proStatusProvider.get();
        service.settingsStore = appComponent.proFeatures();
        service.tripSessionProvider = new VehicleProfileRepository(appComponent.context());
    }

    @Override
    public void injectAutoStartDetectionService(final AutoStartDetectionService service) {
        service.proFeatureProvider = appComponent.proFeatures();
        service.proStatusProvider = appComponent.proStatusProvider.get();
    }

    @Override
    public void inject(final DefaultFirebaseMessagingService service) {
        service.accountManagerFM = app.account2.AccountManager.Companion.getInstance(appComponent.context());
        service.pushRepository = appComponent.pushRepository();
    }
}
