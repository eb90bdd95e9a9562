/*
 * Runnable that forwards one tracker warning to the callback's onAction on GeofenceMonitor's
 * executor. It logs the warning first when the level allows, and catches and logs any exception
 * the callback throws.
 */
package geofence;

import push.core.WarningInfo;

public final class WarningNotifier implements Runnable {
    public final GeofenceMonitor monitor;
    public final WarningInfo warning;

    public WarningNotifier(GeofenceMonitor geofenceMonitor, WarningInfo warningInfo) {
        this.monitor = geofenceMonitor;
        this.warning = warningInfo;
    }

    @Override
    public final void run() {
        try {
            if (GeofenceMonitor.LOG.level <= 4) {
                GeofenceMonitor.LOG.i(GeofenceMonitor.TAG, "Notifying about warning: " + this.warning);
            }
            this.monitor.callback.onAction(this.warning);
        } catch (Exception e) {
            GeofenceMonitor.LOG.e(GeofenceMonitor.TAG, "Notifying warning failed", e);
        }
    }
}
