package app.di2;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Fills activity fields from appComponent's providers at injection time. Every activity here
 * except TelveMexActivity gets its logger from settingsStore.
 */
public class ActivityInjector extends BaseInjectorComponent {
    /**
     * Lets fragmentComponentBuilder() hand this same injector to every ServiceComponent it creates.
     */
    public final ActivityInjector self = this;

    public final AppComponent appComponent;
    public final ViewModelComponent activityComponent;

    public ActivityInjector(
            final AppComponent appComponent,
            final ViewModelComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a fresh key map and a new ScopedComponentPair; nothing is cached
        // between calls.
        Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
        ScopedComponentPair componentPair = new ScopedComponentPair(appComponent, activityComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, componentPair);
    }

    @Override
    public final ScopedComponentPair getViewModelComponentBuilder() {
        // Returns a new pair on every call, so two calls never yield the same instance.
        return new ScopedComponentPair(appComponent, activityComponent);
    }

    @Override
    public final ServiceComponent fragmentComponentBuilder() {
        // activityComponent is passed along, but the ServiceComponent keeps only appComponent and
        // this injector.
        return new ServiceComponent(appComponent, activityComponent, self);
    }

    /**
     * The view-model classes Hilt's factory builds through ViewModelSubcomponent; any other class
     * goes to the activity's or fragment's default factory.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        return ViewModelSubcomponent.viewModelKeys();
    }
}
