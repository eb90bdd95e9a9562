package app.eta;

import android.location.Location;

import java.util.Timer;
import java.util.TimerTask;

import app.config2.LocationCache;
import io.socket.client.Socket;

/**
 * Sends the shared trip's position to the ETA server while a share runs: every second the last
 * known location goes out as an "eta-update" event (share id, latitude, longitude, speed in m/s).
 */
public final class EtaUpdater {

    /** The running schedule; replaced on each (re)connect, cancelled when sharing stops. */
    public Timer timer = new Timer();

    /** One update of the shared position. */
    public static final class UpdateTask extends TimerTask {
        private final String userId;
        private final EtaUpdater holder;
        private final Socket emitter;

        public UpdateTask(String userId, EtaUpdater holder, Socket emitter) {
            this.userId = userId;
            this.holder = holder;
            this.emitter = emitter;
        }

        @Override
        public void run() {
            if (!emitter.connected()) {
                holder.timer.cancel();
                return;
            }
            Location location = LocationCache.lastLocation;
            if (location != null) {
                emitter.emit("eta-update", userId, location.getLatitude(), location.getLongitude(), location.getSpeed());
            }
        }
    }
}
