/*
 * Answers a socket event by emitting "eta-status" with the user id and the DRIVING description. It
 * then cancels the timer held by the shared EtaUpdater and stores a new Timer there, since a
 * cancelled Timer accepts no further tasks. The new UpdateTask runs at once.
 */
package app.eta;

import java.util.Timer;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import nl.talririx.models.enums.EtaStatusEnum;

public final class EtaStatusBroadcastTask implements Emitter.Listener {
    public final Socket emitter;
    public final String userId;
    public final EtaUpdater timerHolder;

    public EtaStatusBroadcastTask(String userId, EtaUpdater etaUpdater, Socket emitter) {
        this.emitter = emitter;
        this.userId = userId;
        this.timerHolder = etaUpdater;
    }

    @Override
    public final void call(Object[] args) {
        this.emitter.emit("eta-status", new Object[]{this.userId, EtaStatusEnum.DRIVING.getDescription()});
        // Restart the periodic updates every second
        this.timerHolder.timer.cancel();
        (this.timerHolder.timer = new Timer()).schedule(new EtaUpdater.UpdateTask(this.userId, this.timerHolder, this.emitter), 0L, 1000L);
    }
}
