/*
 * Builds, from one Context, a bundle of distance, alert and tracking tasks plus the shared
 * TaskScheduler, and exposes each as a public final field so other code can reach them through a
 * single object. Every field is assigned once in the constructor, so a registry never changes
 * after it is built. The static factory hands TaskManagerFactory.INSTANCE to SingletonHolder as
 * the function that creates the registry, and SingletonHolder decides when that happens.
 */
package app.service.hub;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import gartedex.MaxSpeedAlertTask;
import gartedex.ValidateRoadClosuresTask;

import dash.notification.DashNotificationVisibilityTask;

import app.distance.AvgSpeedCheckTask;
import app.distance.GasStationTask;
import app.distance.IncidentTask;
import app.distance.PoliceHotspotTask;
import app.distance.SpeedCamTask;
import app.distance.SpeedTrapTask;
import app.distance.TrafficJamTask;

import app.lazy.SingletonHolder;

import nl.talririx.lba.task.LBATask;

import dorrevo.DorreVoCollectTask;
import dorrevo.DorreVoTask;

import app.tasks2.NightmodeTask;
import app.tasks2.ReportTraceTask;

import app.taskscheduler.TaskScheduler;

import app.norsavex.NorsavexTask;

import app.service.LocationTrackingService;

@StabilityInferred(parameters = 0)
public final class ServiceRegistry {

    // <editor-fold defaultstate="collapsed" desc="static fields">
    public static final ServiceRegistryFactory factory = new ServiceRegistryFactory(TaskManagerFactory.INSTANCE);
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="fields">
    public final IncidentTask accountStore;
    public final NightmodeTask alertStore;
    public final AvgSpeedCheckTask authRepository;
    public final GasStationTask cameraStore;
    public final ReportTraceTask compositeStore;
    /**
     * Kept as given, and the same Context is passed to every task created or looked up in the
     * constructor.
     */
    public final Context context;
    /**
     * Apart from context, this is the only field whose value does not depend on the constructor
     * argument.
     */
    public final TaskScheduler defaultConfig;
    public final LBATask lbaTask;
    public final SpeedTrapTask locationTracker;
    public final NorsavexTask mapCache;
    public final TrafficJamTask networkMonitor;
    public final PoliceHotspotTask preferenceStore;
    public final ValidateRoadClosuresTask profileRepository;
    /**
     * Field names here do not follow their types: reportStore holds the LocationTrackingService,
     * mapCache the NorsavexTask, tokenProvider the SpeedCamTask, and so on. Look up the type
     * before using a field.
     */
    public final LocationTrackingService reportStore;
    public final DashNotificationVisibilityTask routeCache;
    public final DorreVoCollectTask sessionManager;
    public final MaxSpeedAlertTask sessionStore;
    public final DorreVoTask syncStore;
    public final SpeedCamTask tokenProvider;
    // </editor-fold>

    public ServiceRegistry(Context context) {
        super();
        this.context = context;
        this.defaultConfig = TaskScheduler.INSTANCE;
        this.accountStore = IncidentTask.Companion.getInstance(context);
        this.locationTracker = SpeedTrapTask.Companion.getInstance(context);
        this.lbaTask = LBATask.Companion.getInstance(context);
        this.sessionStore = MaxSpeedAlertTask.Companion.getInstance(context);
        // TrafficJamTask, NightmodeTask, DorreVoCollectTask, SpeedCamTask, AvgSpeedCheckTask
        // and DorreVoTask are created with new for this registry. All the others come from
        // their class's Companion.getInstance.
        this.networkMonitor = new TrafficJamTask(context);
        this.preferenceStore = PoliceHotspotTask.Companion.getInstance(context);
        this.cameraStore = GasStationTask.Companion.getInstance(context);
        this.reportStore = LocationTrackingService.Companion.getInstance(context);
        this.alertStore = new NightmodeTask(context);
        this.sessionManager = new DorreVoCollectTask(context);
        this.tokenProvider = new SpeedCamTask(context);
        this.authRepository = new AvgSpeedCheckTask(context);
        this.profileRepository = ValidateRoadClosuresTask.Companion.getInstance(context);
        this.compositeStore = ReportTraceTask.Companion.getInstance(context);
        this.mapCache = NorsavexTask.Companion.getInstance(context);
        this.syncStore = new DorreVoTask(context);
        this.routeCache = DashNotificationVisibilityTask.Companion.getInstance(context);
    }
    /**
     * Adds nothing of its own and passes the constructor function through unchanged. It exists so
     * that the static factory has a concrete SingletonHolder type for ServiceRegistry.
     */
    public static final class ServiceRegistryFactory extends SingletonHolder<ServiceRegistry> {
        public ServiceRegistryFactory(kotlin.jvm.functions.Function1 constructor) {
            super(constructor);
        }
    }

}
