/*
 * Creates a new h2.d_2 on every get from the current context, a scheduler and a newly built
 * configuration. Nothing is cached, so repeated calls share objects only where the providers
 * themselves return the same ones.
 */
package app.transport.scheduling;

import android.content.Context;

import javax.inject.Provider;

public final class SchedulingStoreFactory implements d2.b {
    public final Provider<Context> contextProvider;
    public final Provider<i2.d_2> schedulerProvider;

    public final SchedulingConfigFactory configProvider;

    public SchedulingStoreFactory(Provider<Context> contextProvider,
                                  Provider<i2.d_2> schedulerProvider, SchedulingConfigFactory configProvider) {
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        final Context context = contextProvider.get();
        final i2.d_2 scheduler = schedulerProvider.get();
        // The configuration factory builds a new object on each call, and the cast requires it to
        // be an h2.e_2.
        final h2.e_2 config = (h2.e_2) configProvider.get();
        return new h2.d_2(context, scheduler, config);
    }


}
