/*
 * Combines Hilt's singleton-level entry points with the app's own entry-point interfaces in one
 * abstract type that declares no members, so the concrete singleton component must implement all
 * of them.
 */
package app.di2;

import javax.inject.Singleton;

import nl.talririx.parking.di.LocationRepositoryEntryPoint;

@Singleton
public abstract class AppEntryPoints implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        app.startup.StartupEntryPoint, app.services.ServiceEntryPoint, app.integrations.IntegrationEntryPoint,
        LocationRepositoryEntryPoint, app.sync.SyncEntryPoint, domain.model.EventSource,
        app.avatar.badge.ConfigEntryPoint, datastore.DataStoreEntryPoint {
}
