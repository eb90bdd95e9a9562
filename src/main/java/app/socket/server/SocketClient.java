/*
 * Logback server Client that is also ContextAware and is given its own event queue.
 */
package app.socket.server;

import ch.qos.logback.core.net.server.Client;
import ch.qos.logback.core.spi.ContextAware;

import java.io.Serializable;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Socket client interface
 *
 */
public interface SocketClient extends Client, ContextAware {
	
	/**
	 * SocketServerRunner calls this with a new bounded ArrayBlockingQueue for each client.
	 */
	public void setQueue(ArrayBlockingQueue<Serializable> inQueue);
	
	public boolean offerEvent(Serializable event);
}
