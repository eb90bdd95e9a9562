// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven):
// turn-by-turn navigation along a route. Locations from the location engine become route progress,
// banner and voice milestones as they fall due, and off-route events beyond the threshold. As the SDK's navigation
// service does, the notification given in the options is posted while navigating and updated on each progress.
package org.maplibre.navigation.android.navigation.v5.navigation;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import org.maplibre.android.location.engine.LocationEngine;
import org.maplibre.android.location.engine.LocationEngineCallback;
import org.maplibre.android.location.engine.LocationEngineDefault;
import org.maplibre.android.location.engine.LocationEngineRequest;
import org.maplibre.android.location.engine.LocationEngineResult;
import org.maplibre.geojson.Point;
import org.maplibre.navigation.android.navigation.v5.milestone.BannerInstructionMilestone;
import org.maplibre.navigation.android.navigation.v5.milestone.MilestoneEventListener;
import org.maplibre.navigation.android.navigation.v5.milestone.VoiceInstructionMilestone;
import org.maplibre.navigation.android.navigation.v5.models.BannerInstructions;
import org.maplibre.navigation.android.navigation.v5.models.DirectionsRoute;
import org.maplibre.navigation.android.navigation.v5.models.LegStep;
import org.maplibre.navigation.android.navigation.v5.models.VoiceInstructions;
import org.maplibre.navigation.android.navigation.v5.navigation.notification.NavigationNotification;
import org.maplibre.navigation.android.navigation.v5.offroute.OffRouteListener;
import org.maplibre.navigation.android.navigation.v5.route.FasterRouteListener;
import org.maplibre.navigation.android.navigation.v5.routeprogress.ProgressChangeListener;
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapLibreNavigation implements ServiceConnection {
    private final Context context;
    private final MapLibreNavigationOptions options;
    private final List<NavigationEventListener> navigationEventListeners = new CopyOnWriteArrayList<>();
    private final List<ProgressChangeListener> progressChangeListeners = new CopyOnWriteArrayList<>();
    private final List<MilestoneEventListener> milestoneEventListeners = new CopyOnWriteArrayList<>();
    private final List<OffRouteListener> offRouteListeners = new CopyOnWriteArrayList<>();
    private final List<FasterRouteListener> fasterRouteListeners = new CopyOnWriteArrayList<>();
    private final Set<String> firedInstructions = new HashSet<>();
    private final LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result != null && result.getLastLocation() != null) onLocation(result.getLastLocation());
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };
    private LocationEngine locationEngine;
    private DirectionsRoute route;
    private boolean running;

    public MapLibreNavigation(Context context) {
        this(context, MapLibreNavigationOptions.builder().build());
    }

    public MapLibreNavigation(Context context, MapLibreNavigationOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public void addNavigationEventListener(NavigationEventListener listener) {
        if (!navigationEventListeners.contains(listener)) navigationEventListeners.add(listener);
    }

    public void removeNavigationEventListener(NavigationEventListener listener) {
        navigationEventListeners.remove(listener);
    }

    public void addProgressChangeListener(ProgressChangeListener listener) {
        if (!progressChangeListeners.contains(listener)) progressChangeListeners.add(listener);
    }

    public void removeProgressChangeListener(ProgressChangeListener listener) {
        progressChangeListeners.remove(listener);
    }

    public void addMilestoneEventListener(MilestoneEventListener listener) {
        if (!milestoneEventListeners.contains(listener)) milestoneEventListeners.add(listener);
    }

    public void removeMilestoneEventListener(MilestoneEventListener listener) {
        milestoneEventListeners.remove(listener);
    }

    public void addOffRouteListener(OffRouteListener listener) {
        if (!offRouteListeners.contains(listener)) offRouteListeners.add(listener);
    }

    public void removeOffRouteListener(OffRouteListener listener) {
        offRouteListeners.remove(listener);
    }

    public void addFasterRouteListener(FasterRouteListener listener) {
        if (!fasterRouteListeners.contains(listener)) fasterRouteListeners.add(listener);
    }

    public void removeFasterRouteListener(FasterRouteListener listener) {
        fasterRouteListeners.remove(listener);
    }

    public LocationEngine getLocationEngine() {
        if (locationEngine == null) locationEngine = LocationEngineDefault.INSTANCE.getDefaultLocationEngine(context);
        return locationEngine;
    }

    @SuppressWarnings("MissingPermission")
    public void setLocationEngine(LocationEngine engine) {
        if (running && locationEngine != null) locationEngine.removeLocationUpdates(locationCallback);
        locationEngine = engine;
        if (running) requestUpdates();
    }

    public void startNavigation(DirectionsRoute route) {
        this.route = route;
        firedInstructions.clear();
        if (!running) {
            running = true;
            NavigationNotification notification = options.navigationNotification();
            if (notification != null) notificationManager().notify(notification.getNotificationId(), notification.getNotification());
            requestUpdates();
            for (NavigationEventListener l : navigationEventListeners) l.onRunning(true);
        }
    }

    public void stopNavigation() {
        if (running) {
            running = false;
            getLocationEngine().removeLocationUpdates(locationCallback);
            NavigationNotification notification = options.navigationNotification();
            if (notification != null) {
                notificationManager().cancel(notification.getNotificationId());
                notification.onNavigationStopped(context);
            }
            for (NavigationEventListener l : navigationEventListeners) l.onRunning(false);
        }
    }

    @SuppressWarnings("MissingPermission")
    private void requestUpdates() {
        getLocationEngine().requestLocationUpdates(new LocationEngineRequest.Builder(1000L).build(), locationCallback, Looper.getMainLooper());
    }

    void onLocation(Location location) {
        DirectionsRoute current = route;
        if (!running || current == null) return;
        RouteProgress progress = RouteProgress.of(current, Point.fromLngLat(location.getLongitude(), location.getLatitude()));
        for (ProgressChangeListener l : progressChangeListeners) l.onProgressChange(location, progress);
        if (options.navigationNotification() != null) options.navigationNotification().updateNotification(progress);
        checkMilestones(progress);
        if (progress.distanceFromRoute() > options.offRouteThreshold()) {
            for (OffRouteListener l : offRouteListeners) l.userOffRoute(location);
        }
    }

    private void checkMilestones(RouteProgress progress) {
        LegStep step = progress.currentLegProgress().currentStep();
        if (step == null) return;
        double remaining = progress.currentLegProgress().currentStepProgress().distanceRemaining();
        String prefix = progress.legIndex() + "/" + progress.currentLegProgress().stepIndex() + "/";
        List<BannerInstructions> banners = step.bannerInstructions();
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                BannerInstructions banner = banners.get(i);
                if (remaining <= banner.distanceAlongGeometry() && firedInstructions.add(prefix + "b" + i)) {
                    String text = banner.primary() == null ? null : banner.primary().text();
                    BannerInstructionMilestone milestone = new BannerInstructionMilestone(banner);
                    for (MilestoneEventListener l : milestoneEventListeners) l.onMilestoneEvent(progress, text, milestone);
                }
            }
        }
        List<VoiceInstructions> voices = step.voiceInstructions();
        if (voices != null) {
            for (int i = 0; i < voices.size(); i++) {
                VoiceInstructions voice = voices.get(i);
                double due = voice.distanceAlongGeometry() == null ? 0 : voice.distanceAlongGeometry();
                if (remaining <= due && firedInstructions.add(prefix + "v" + i)) {
                    VoiceInstructionMilestone milestone = new VoiceInstructionMilestone(voice.announcement());
                    for (MilestoneEventListener l : milestoneEventListeners) l.onMilestoneEvent(progress, voice.announcement(), milestone);
                }
            }
        }
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Empty in this stub: navigation runs inside this object and no service is bound, whereas the
     * library binds its navigation service when navigation starts and hands itself to that service
     * here.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
