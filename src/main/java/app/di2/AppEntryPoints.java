package app.di2;

import javax.inject.Singleton;

import nl.talririx.fmcore.service.lookahead.di.LookAheadEntryPoint;
import nl.talririx.lba.di.LBAEntryPoints;
import nl.talririx.local_notifications.di.ScheduledNotificationsEntryPoints;
import nl.talririx.parking.di.CustomerRepositoryEntryPoint;
import nl.talririx.parking.di.LicensePlateRepositoryEntryPoint;
import nl.talririx.parking.di.LocationRepositoryEntryPoint;
import nl.talririx.parking.di.ParkingDatabaseEntryPoint;
import nl.talririx.parking.di.SessionRepositoryEntryPoint;
import nl.talririx.triphistory.di.TripHistoryEntryPoints;

@Singleton
public abstract class AppEntryPoints implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, ApplicationInitializer,
        app.flow.contracts.FlowProvider, app.di.component.ComponentProvider, app.network.api.RouteSource, app.startup.StartupEntryPoint,
        di.components.SingletonComponentProvider, di.components.DataComponentProvider, app.services.ServiceEntryPoint,
        app.provider.DataSourceProvider, app.integrations.IntegrationEntryPoint, data.repositories.RouteSourceProvider,
        LookAheadEntryPoint, LBAEntryPoints, ScheduledNotificationsEntryPoints, CustomerRepositoryEntryPoint,
        LicensePlateRepositoryEntryPoint, LocationRepositoryEntryPoint, ParkingDatabaseEntryPoint,
        SessionRepositoryEntryPoint, app.overlays.host.BootReceiverRegistrar, TripHistoryEntryPoints, app.sync.SyncEntryPoint {
}
