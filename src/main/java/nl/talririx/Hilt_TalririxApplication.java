package nl.talririx;

import androidx.annotation.CallSuper;

import app.di2.AppComponent;
import app.di2.ApplicationInitializer;
import app.files.FileUtilsKt;
import app.network.api.SuggestRequestFactory;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import config.ConfigModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import lifecycle.LifecycleModule;

import stability.StabilityMarker;

import storage.StorageModule;

import markers.NorsavexStabilityMarker;

/**
 * Base application that gets its component from componentManager and injects itself in onCreate.
 */
public abstract class Hilt_TalririxApplication extends AbstractApplication implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        // Each module is created fresh and handed to AppComponent in this order, which must match
        // the constructor's parameter order.
        public final AppComponent get() {
            dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_TalririxApplication.this);
            ConfigModule configModule = new ConfigModule();
            StorageModule storageModule = new StorageModule();
            StabilityMarker stabilityMarker = new StabilityMarker();
            app.stability2.StabilityMarker secondStabilityMarker = new app.stability2.StabilityMarker();
            NorsavexStabilityMarker norsavexStabilityMarker = new NorsavexStabilityMarker();
            FileUtilsKt fileUtils = new FileUtilsKt();
            SuggestRequestFactory suggestRequestFactory = new SuggestRequestFactory();
            app.stability3.StabilityMarker thirdStabilityMarker = new app.stability3.StabilityMarker();
            domain.model.StabilityMarker domainStabilityMarker = new domain.model.StabilityMarker();
            app.stability4.StabilityMarker fourthStabilityMarker = new app.stability4.StabilityMarker();
            LifecycleModule lifecycleModule = new LifecycleModule();
            return new AppComponent(contextModule, configModule, storageModule, stabilityMarker, secondStabilityMarker, norsavexStabilityMarker, fileUtils, suggestRequestFactory, thirdStabilityMarker, domainStabilityMarker, fourthStabilityMarker, lifecycleModule);
        }
    });
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Inject the application only once
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInitializer) this.componentManager.generatedComponent()).onApplicationCreated((TalririxApplication) this);
        }

        // Injection is finished before super.onCreate runs.
        super.onCreate();
    }
}
