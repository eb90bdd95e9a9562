// Shared by the back-end stand-ins: one HTTP server per port of this machine (the app's base URLs all
// point at 127.0.0.1:8080), on which each stand-in registers the path of the base URL it serves.
package standin;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class LocalHttp {
    private static final Map<Integer, HttpServer> SERVERS = new HashMap<>();
    private static final Set<String> CONTEXTS = new HashSet<>();

    private LocalHttp() {
    }

    /** Serves requests under path (e.g. "/" or "/reports_prod/") at baseUrl's host and port, which must be this machine; no-op if already served. */
    public static synchronized void serve(String baseUrl, String path, HttpHandler handler) throws IOException {
        URI uri = URI.create(baseUrl);
        InetAddress address = InetAddress.getByName(uri.getHost());
        if (!address.isLoopbackAddress()) {
            throw new IOException("server " + uri.getHost() + " is not on this machine");
        }
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        if (!CONTEXTS.add(port + path)) return;
        HttpServer server = SERVERS.get(port);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(address, port), 0);
            server.start();
            SERVERS.put(port, server);
        }
        server.createContext(path, handler);
    }

    public static synchronized void stop() {
        for (HttpServer server : SERVERS.values()) server.stop(0);
        SERVERS.clear();
        CONTEXTS.clear();
    }
}
