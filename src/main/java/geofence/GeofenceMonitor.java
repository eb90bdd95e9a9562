/*
 * Wires area detection, location and sensor tracking, push messages and the client callback
 * together. The area listener records the current area, its hId and country code in the shared
 * MonitorState on entry and clears them on exit. While that state is complete, each location event
 * becomes one numbered observation serialized to JSON. Every client notification (entry, exit,
 * data, warning and error) is handed to a cached thread pool, so callbacks run on pool threads and
 * their relative order is not guaranteed. An error notifies the client and then stops monitoring,
 * which detaches the listeners and releases location and push resources.
 */
package geofence;

import android.content.Context;
import android.location.Location;
import android.os.HandlerThread;

import app.location.LocationForwarder;
import app.location.WwdLocationController;
import app.location.WwdStateListener;
import app.location.WwdTracker;
import app.push.MessageListener;
import app.push.PushRegistrar;
import app.push.RemoveListenerTask;
import app.talvera.observation.DeviceInfo;
import app.talvera.observation.Observation;
import app.talvera.observation.ObservedData;
import app.talvera.observation.TripMetaData;
import app.upload.ObservationSerializer;
import json.WrongWayMessageParser;
import logging.Logger;
import push.core.ErrorCode;
import push.core.PushCallback;
import push.core.PushConfig;
import area.Geofence;
import area.GeofenceListener;
import area.GeofenceManager;
import sensor.LocationEvent;
import sensor.SensorReading;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class GeofenceMonitor {
    public static final Logger LOG = Logger.DEFAULT;
    public static final String TAG = GeofenceMonitor.class.getSimpleName();
    public final GeofenceManager areaMonitor;
    public final GeofenceListener areaListener;
    public PushRegistrar pushSession;
    public final WwdLocationController sensorMonitor;
    public final StartupChecker startupChecker;
    public final WwdStateListener warningListener;
    public final MessageListener serverMessageListener;
    /**
     * Cached pool: each notification may get its own thread, so two notifiers submitted one after
     * the other can reach the callback in either order.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Shared by the area listener's callbacks: onAreaEntered fills it, onAreaLeft clears it, and
     * onLocationEvent reads it and advances its counter.
     */
    public final MonitorState state = new MonitorState();
    public final PushCallback callback;
    /**
     * Guards stop(): only when true does stop release resources, and stop resets it to false.
     */
    public boolean started;

    public GeofenceMonitor(Context context, SdkConfig sdkConfig) {
        // Captured so the anonymous listeners below can reach this monitor's state, executor and
        // sensor controller.
        final GeofenceMonitor monitor = this;
        this.startupChecker = new StartupChecker(context, sdkConfig);
        this.callback = sdkConfig.callback;
        // The country array is cloned, so later changes to the config's array do not reach the
        // area manager.
        this.areaMonitor = new GeofenceManager(context, sdkConfig.supportedCountries.clone());
        this.sensorMonitor = new WwdLocationController(context);
        this.areaListener = new GeofenceListener() {
            public final String TAG = GeofenceListener.class.getSimpleName();
            @Override
            public void onError(ErrorCode errorCode) {
                monitor.notifyError(errorCode);
            }

            @Override
            public void onAreaLeft(Geofence geofence) {
                if (LOG.level <= 4) {
                    String tag = this.TAG;
                    LOG.i(tag, "Update area left: " + geofence);
                }
                MonitorState monitorState = monitor.state;
                // Nulling area, hId and country code makes onLocationEvent drop events until the
                // next entry. Resetting counter and lastEvent gives the next trip fresh numbering
                // and a fresh time base.
                monitorState.counter = 0;
                monitorState.area = null;
                monitorState.hId = null;
                monitorState.countryCode = null;
                monitorState.lastEvent = null;
                monitor.executor.execute(new AreaLeftNotifier(monitor, geofence));
            }

            @Override
            public void onAreaEntered(Geofence geofence, String hId, String countryCode) {
                if (LOG.level <= 4) {
                    String tag = this.TAG;
                    LOG.i(tag, "Update area entered: " + geofence);
                }
                monitor.executor.execute(new AreaEnteredNotifier(monitor, geofence));
                WwdLocationController wwdLocationController = monitor.sensorMonitor;
                WwdTracker wwdTracker = wwdLocationController.tracker;
                // The tracker's trip list is the lock, so adding this area and pruning trips at
                // the current time happen as one step for anything else synchronizing on that
                // list.
                synchronized (wwdTracker.trips) {
                    wwdTracker.trips.add(geofence);
                    wwdTracker.removeObsoleteTrips(System.currentTimeMillis());
                }
                MonitorState monitorState = monitor.state;
                // Storing all three values is what enables observations; a null hId or country
                // code keeps them disabled even inside the area.
                monitorState.area = geofence;
                monitorState.hId = hId;
                monitorState.countryCode = countryCode;
                monitorState.counter = 0;
                monitorState.lastEvent = null;
            }

            @Override
            public void onLocationEvent(LocationEvent locationEvent) {
                Location location = locationEvent.location;
                LinkedList rotations = locationEvent.rotations;
                LinkedList accelerations = locationEvent.accelerations;
                if (LOG.level <= 4) {
                    LOG.i(this.TAG, "Updated Rotation: " + rotations);
                    LOG.i(this.TAG, "Updated Acc: " + accelerations);
                    LOG.i(this.TAG, "Updated Loc: " + location);
                }
                MonitorState monitorState = monitor.state;
                ObservedData observedData = null;
                // Observations are built only while an area with hId and country code is known;
                // otherwise observedData stays null and the event is dropped.
                if (!(monitorState.area == null || monitorState.hId == null || monitorState.countryCode == null)) {
                    if (monitorState.lastEvent == null) {
                        // The first event after entry becomes the time base for every later
                        // timestamp until the area changes.
                        monitorState.lastEvent = locationEvent;
                    }
                    // The smaller of the two reading counts is passed to the Observation, e.g. 5
                    // accelerations and 3 rotations give 3, yet both lists are still copied in
                    // full.
                    final int min = Math.min(accelerations.size(), rotations.size());
                    final ArrayList accelerationList = new ArrayList<>();
                    final ArrayList rotationList = new ArrayList<>();
                    Iterator accelerationIterator = accelerations.iterator();
                    while (true) {
                        if (!accelerationIterator.hasNext()) {
                            break;
                        }
                        accelerationList.add((SensorReading) accelerationIterator.next());
                    }
                    Iterator rotationIterator = rotations.iterator();
                    while (true) {
                        if (!rotationIterator.hasNext()) {
                            break;
                        }
                        rotationList.add((SensorReading) rotationIterator.next());
                    }
                    // Wall-clock time of the first event plus the elapsed realtime since then
                    long time = monitorState.lastEvent.location.getTime() + TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos() - monitorState.lastEvent.location.getElapsedRealtimeNanos());
                    // For example, if the current elapsed realtime is 1,500,000,000 ns past the
                    // first event's, toMillis gives 1500, which is added to that event's
                    // wall-clock time.
                    Date date = new Date(time);
                    String format = monitorState.dateFormat.format(date);
                    // Keeps the first 23 characters of the formatted text and appends Z; a
                    // formatted string shorter than 23 characters would make substring throw.
                    String substring = format.substring(0, 23);
                    String timestamp = substring + "Z";
                    // Read before the increment below, so the first observation after entry
                    // carries 0 and the next carries 1.
                    int counter = monitorState.counter;
                    Location eventLocation = locationEvent.location;
                    Observation observation = new Observation(timestamp, counter, min, eventLocation, rotationList, accelerationList);
                    TripMetaData metaData = new TripMetaData(monitorState.area.id.toString(), monitorState.fleetId, monitorState.hId, monitorState.countryCode);
                    final DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                    // Each payload wraps exactly one observation.
                    Observation[] observations = {observation};
                    final List observationList = Arrays.asList(observations);
                    observedData = new ObservedData(metaData, deviceInfo, observationList);
                    monitorState.counter = monitorState.counter + 1;
                }
                if (observedData != null) {
                    try {
                        // A serialization failure is logged as a warning and the event is
                        // discarded, so nothing reaches the client.
                        String json = ObservationSerializer.toJson(observedData);
                        monitor.executor.execute(new DataNotifier(monitor, json));
                    } catch (JSONException e) {
                        LOG.w(TAG, "Failed to generate JSON output: " + e.getMessage());
                    }
                }
            }
        };
        // Tracker warnings are forwarded to the client through the executor with no further
        // handling.
        this.warningListener = warning -> {
            executor.execute(new WarningNotifier(monitor, warning));
        };
        this.serverMessageListener = new MessageListener() {
            public final String TAG = MessageListener.class.getSimpleName();

            @Override
            public void onMessage(String message) {
                if (LOG.level <= 4) {
                    String tag = this.TAG;
                    LOG.i(tag, "Update serverMessage: " + message);
                }
                try {
                    // Parsed state goes to the location controller with a null second argument; a
                    // message with invalid JSON is logged and ignored.
                    monitor.sensorMonitor.updateState(WrongWayMessageParser.parse(message), null);
                } catch (JSONException unused) {
                    LOG.w(TAG, "Servermessage contains invalid JSON format");
                }
            }
        };
        PushConfig pushConfig = sdkConfig.pushConfig;
        // Without a push config no registrar exists, and stop() then skips all push cleanup.
        if (pushConfig != null) {
            this.pushSession = new PushRegistrar(context, pushConfig);
        }
    }

    /**
     * Sends the error to the callback's onMessage asynchronously, then stops monitoring on the
     * calling thread, so stop may finish before the client has seen the error.
     */
    public final void notifyError(final ErrorCode errorCode) {
        LOG.w(TAG, "Notifying about error: " + errorCode);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GeofenceMonitor.this.callback.onMessage(errorCode);
                } catch (Exception e) {
                    GeofenceMonitor.LOG.e(GeofenceMonitor.TAG, "Notifying error failed", e);
                }
            }
        });
        LOG.w(TAG, "SDK will be stopped.");
        stop();
    }

    /**
     * Synchronized so concurrent calls, such as one arriving through notifyError, run one after
     * another; once started is false, a further call only logs.
     */
    public final synchronized void stop() {
        if (this.started) {
            if (LOG.level <= 4) {
                LOG.i(TAG, "Stopping to monitor");
            }
            this.areaMonitor.stop();
            GeofenceManager geofenceManager = this.areaMonitor;
            GeofenceListener geofenceListener = this.areaListener;
            geofenceManager.listeners.remove(geofenceListener);
            WwdLocationController wwdLocationController = this.sensorMonitor;
            WwdStateListener wwdStateListener = this.warningListener;
            wwdLocationController.tracker.listeners.remove(wwdStateListener);
            LocationForwarder locationForwarder = wwdLocationController.locationListener;
            // The location listener and evaluation thread are released only if present, and their
            // fields are nulled so a later teardown skips them.
            if (locationForwarder != null) {
                wwdLocationController.locationManager.removeUpdates(locationForwarder);
                wwdLocationController.locationListener = null;
            }
            HandlerThread handlerThread = wwdLocationController.evaluationThread;
            if (handlerThread != null) {
                handlerThread.quit();
                wwdLocationController.evaluationThread = null;
            }
            wwdLocationController.state = 1;
            if (this.pushSession != null) {
                // Deregistration runs on a new thread and only when the registrar reports being
                // registered; the message listener is removed in either case.
                if (this.pushSession.registered) {
                    new Thread(new RemoveListenerTask(this.pushSession)).start();
                }
                PushRegistrar pushRegistrar = this.pushSession;
                MessageListener messageListener = this.serverMessageListener;
                pushRegistrar.listeners.remove(messageListener);
            }
            this.started = false;
        } else {
            LOG.d(TAG, "WDW-SDK is already stopped. Please call startMonitoring() first.");
        }
    }
}
