package app.socket.server;

import ch.qos.logback.core.net.server.Client;
import ch.qos.logback.core.net.server.ConcurrentServerRunner;
import ch.qos.logback.core.net.server.ServerListener;

import java.io.Serializable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;

/**
 * Server runner that hands each client the runner's context and its own
 * bounded queue.
 *
 */
public final class SocketServerRunner extends ConcurrentServerRunner {

	/**
	 * Capacity of the queue handed to each client.
	 */
	public final int queueSize;
	
	public SocketServerRunner(ServerListener<SocketClient> listener, Executor executor, int queueSize) {
		super(listener,executor);
		this.queueSize = queueSize;
	}
	
	/**
	 * Called for each new client. The cast relies on the listener only creating SocketClient
	 * instances.
	 */
	@Override
	public final boolean configureClient(Client client) {
		SocketClient socketClient = (SocketClient) client;
		socketClient.setContext(getContext());
		// A new queue per client keeps clients independent. queueSize must be at least 1, or
		// ArrayBlockingQueue throws IllegalArgumentException.
		socketClient.setQueue(new ArrayBlockingQueue<Serializable>(queueSize));
		return true;
	}

}
