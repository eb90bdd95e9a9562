/*
 * Exposes the application's dependency component and injects the application into it once during
 * onCreate. A supplier builds the component by creating a new instance of every module and marker
 * class and passing them all to LoopComponent. onCreate then casts that component to
 * ApplicationInitializer and hands it this application before the framework's own onCreate runs.
 */
package nl.talririx;

import androidx.annotation.CallSuper;

import app.di2.AppComponent;
import app.di2.LoopComponent;
import app.di2.ApplicationInitializer;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import config.ConfigModule;

import dispatchers.DispatchersModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import lifecycle.LifecycleModule;

import stability.StabilityMarker;

import storage.StorageModule;

import suggestion.SuggestModule;

import markers.NorsavexStabilityMarker;

public abstract class Hilt_TalririxApplication extends AbstractApplication implements GeneratedComponentManagerHolder {
    /**
     * The supplier runs only when the manager asks for the component, so the modules are created
     * on first access rather than when this field is initialized.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        public final AppComponent get() {
            dagger.hilt.android.internal.modules.ApplicationContextModule contextModule = new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_TalririxApplication.this);
            ConfigModule configModule = new ConfigModule();
            StorageModule storageModule = new StorageModule();
            StabilityMarker stabilityMarker = new StabilityMarker();
            app.stability2.StabilityMarker secondStabilityMarker = new app.stability2.StabilityMarker();
            NorsavexStabilityMarker norsavexStabilityMarker = new NorsavexStabilityMarker();
            DispatchersModule dispatchersModule = new DispatchersModule();
            SuggestModule suggestModule = new SuggestModule();
            app.stability3.ComposeStabilityMarker thirdStabilityMarker = new app.stability3.ComposeStabilityMarker();
            domain.model.StabilityMarker domainStabilityMarker = new domain.model.StabilityMarker();
            app.stability4.StabilityMarker fourthStabilityMarker = new app.stability4.StabilityMarker();
            LifecycleModule lifecycleModule = new LifecycleModule();
            // The arguments are positional and must follow the parameter order of LoopComponent's
            // constructor.
            return new LoopComponent(contextModule, configModule, storageModule, stabilityMarker, secondStabilityMarker, norsavexStabilityMarker, dispatchersModule, suggestModule, thirdStabilityMarker, domainStabilityMarker, fourthStabilityMarker, lifecycleModule);
        }
    });
    public boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Inject the application only once
        if (!this.injected) {
            // The flag is set before the call, so the guard already holds if onApplicationCreated
            // leads back into onCreate.
            this.injected = true;
            ((ApplicationInitializer) this.componentManager.generatedComponent()).onApplicationCreated((TalririxApplication) this);
        }

        // Every call reaches super.onCreate, whether or not it injected, and only after any
        // injection has finished.
        super.onCreate();
    }
}
