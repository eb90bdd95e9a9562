/*
 * Logback ServerSocketListener that accepts connections on the given ServerSocket and wraps each
 * accepted socket in a new SocketClientImpl.
 */
package app.socket.server;

import ch.qos.logback.core.net.server.ServerSocketListener;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * Listener that creates a SocketClient for each accepted connection.
 */
public final class SocketClientListener extends ServerSocketListener<SocketClient> {
	
	public SocketClientListener(ServerSocket serverSocket) {
		super(serverSocket);
	}

	@Override
	public final SocketClient createClient(String id, Socket socket) {
		return new SocketClientImpl(id, socket);
	}

}
