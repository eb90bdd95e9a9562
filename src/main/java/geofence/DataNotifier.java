/*
 * Runnable that hands one serialized observation JSON string to the callback's onRegistered on
 * GeofenceMonitor's executor. It logs the full payload first when the level allows, and logs
 * rather than rethrows any callback exception.
 */
package geofence;

public final class DataNotifier implements Runnable {
    public final GeofenceMonitor monitor;
    public final String data;

    public DataNotifier(GeofenceMonitor geofenceMonitor, String str) {
        this.monitor = geofenceMonitor;
        this.data = str;
    }

    @Override
    public final void run() {
        try {
            if (GeofenceMonitor.LOG.level <= 4) {
                GeofenceMonitor.LOG.i(GeofenceMonitor.TAG, "Notifying about new data available: " + this.data);
            }
            this.monitor.callback.onRegistered(this.data);
        } catch (Exception e) {
            GeofenceMonitor.LOG.e(GeofenceMonitor.TAG, "Notifying data available failed", e);
        }
    }
}
