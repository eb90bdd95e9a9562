/*
 * Runnable that retries registration through the connectivity receiver's registrar. The thread
 * running it absorbs register's wait of up to 5 seconds for a token.
 */
package app.push;

import com.bosch.wdw.network.ConnectivityReceiver;

public final class ReceiverRetryTask implements Runnable {
    public final ConnectivityReceiver receiver;

    public ReceiverRetryTask(ConnectivityReceiver connectivityReceiver) {
        this.receiver = connectivityReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.receiver.registrar.register();
    }
}
