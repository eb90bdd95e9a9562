/*
 * Runnable that reports entering an area by passing the area's id string to the callback's
 * onUnregistered. It runs on GeofenceMonitor's executor, and any exception from the callback is
 * caught and logged.
 */
package geofence;

import area.Geofence;

public final class AreaEnteredNotifier implements Runnable {
    public final GeofenceMonitor monitor;
    public final Geofence area;

    public AreaEnteredNotifier(GeofenceMonitor geofenceMonitor, Geofence geofence) {
        this.monitor = geofenceMonitor;
        this.area = geofence;
    }

    @Override
    public final void run() {
        try {
            if (GeofenceMonitor.LOG.level <= 4) {
                GeofenceMonitor.LOG.i(GeofenceMonitor.TAG, "Notifying about area entered");
            }
            this.monitor.callback.onUnregistered(this.area.id.toString());
        } catch (Exception e) {
            GeofenceMonitor.LOG.e(GeofenceMonitor.TAG, "Notifying entering area failed", e);
        }
    }
}
