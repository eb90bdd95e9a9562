/*
 * Builds a new DefaultScheduler on every get call by pulling each dependency from its provider, so
 * no scheduler is cached or shared. The store comes from a SchedulingStoreFactory, which creates a
 * fresh store object on each call.
 */
package app.transport.scheduling;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements d2.b {
  public final Provider<Executor> executorProvider;
  public final Provider<c2.e_2> backendRegistryProvider;
  public final SchedulingStoreFactory storeProvider;
  public final Provider<i2.d_2> schedulerProvider;
  public final Provider<j2.a_2> eventWriterProvider;

  public DefaultSchedulerFactory(
      Provider<Executor> executorProvider,
      Provider<c2.e_2> backendRegistryProvider,
      SchedulingStoreFactory storeProvider,
      Provider<i2.d_2> schedulerProvider,
      Provider<j2.a_2> eventWriterProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.storeProvider = storeProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventWriterProvider = eventWriterProvider;
  }

  @Override
  public final Object get() {
    final DefaultScheduler scheduler =
        new DefaultScheduler(
            executorProvider.get(),
            backendRegistryProvider.get(),
            (h2.w) storeProvider.get(),
            schedulerProvider.get(),
            eventWriterProvider.get());
    return scheduler;
  }
}
