/*
 * Runnable that reports leaving an area by passing the area's id string to the callback's onError.
 * It runs on GeofenceMonitor's executor, and any exception from the callback is caught and logged
 * rather than rethrown.
 */
package geofence;

import area.Geofence;

public final class AreaLeftNotifier implements Runnable {
    public final GeofenceMonitor monitor;
    public final Geofence area;

    public AreaLeftNotifier(GeofenceMonitor geofenceMonitor, Geofence geofence) {
        this.monitor = geofenceMonitor;
        this.area = geofence;
    }

    @Override
    public final void run() {
        try {
            if (GeofenceMonitor.LOG.level <= 4) {
                GeofenceMonitor.LOG.i(GeofenceMonitor.TAG, "Notifying about area left");
            }
            this.monitor.callback.onError(this.area.id.toString());
        } catch (Exception e) {
            GeofenceMonitor.LOG.e(GeofenceMonitor.TAG, "Notifying leaving area failed", e);
        }
    }
}
