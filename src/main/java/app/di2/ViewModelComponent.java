package app.di2;

/**
 * One instance per view-model scope; self lets activityComponentBuilder() put this same component into every
 * ComponentPair it creates.
 */
public final class ViewModelComponent extends BaseViewModelComponent {
    public final ViewModelComponent self = this;

    public final AppComponent appComponent;
    public final dagger.internal.Provider<dagger.hilt.android.ActivityRetainedLifecycle> viewModelProvider;

    public ViewModelComponent(final AppComponent appComponent) {
        super();
        this.appComponent = appComponent;
        // The provider is built once, here in the constructor; getActivityRetainedLifecycle() reads it on each call.
        this.viewModelProvider = dagger.internal.DoubleCheck.provider(new ViewModelFactory<>());
    }

    @Override
    public final ComponentPair activityComponentBuilder() {
        return new ComponentPair(appComponent, self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelProvider.get();
    }

    /**
     * Each get() makes a new RetainedLifecycleImpl cast to T unchecked; a mismatched T fails only where the
     * result is used.
     */
    public static final class ViewModelFactory<T> implements dagger.internal.Provider<T> {
        @Override
        public final T get() {
            return (T)new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }
    }
}
