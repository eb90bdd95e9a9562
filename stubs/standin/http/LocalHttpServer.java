// The one HTTP listener the back-end stand-ins share (account: R.string.url_login_*, parking 4411:
// R.string.url_parking_4411_*). Their base URLs all name the same address on this machine
// (127.0.0.1:8080), so each stand-in registers the base path it serves and requests are routed to
// it by path (the longest registered base path that the request path starts with).
package standin.http;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class LocalHttpServer {
    private static final Map<Integer, HttpServer> SERVERS = new HashMap<>();
    private static final Map<Integer, Set<String>> PATHS = new HashMap<>();

    private LocalHttpServer() {
    }

    /** The base path of baseUrl, ending in "/". */
    public static String basePath(String baseUrl) {
        String path = URI.create(baseUrl).getPath();
        if (path == null || path.isEmpty()) return "/";
        return path.endsWith("/") ? path : path + "/";
    }

    /**
     * Serves requests under baseUrl's path with handler, listening at baseUrl's host and port (which
     * must be on this machine). A path already served is left as it is.
     */
    public static synchronized void route(String baseUrl, HttpHandler handler) throws IOException {
        URI uri = URI.create(baseUrl);
        InetAddress address = InetAddress.getByName(uri.getHost());
        if (!address.isLoopbackAddress()) {
            throw new IOException(uri.getHost() + " is not on this machine");
        }
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        HttpServer server = SERVERS.get(port);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(address, port), 0);
            server.start();
            SERVERS.put(port, server);
            PATHS.put(port, new LinkedHashSet<>());
        }
        String path = basePath(baseUrl);
        if (PATHS.get(port).add(path)) server.createContext(path, handler);
    }

    /** Stops serving baseUrl's path; the listener closes when it serves no path any more. */
    public static synchronized void unroute(String baseUrl) {
        URI uri = URI.create(baseUrl);
        int port = uri.getPort() == -1 ? 80 : uri.getPort();
        HttpServer server = SERVERS.get(port);
        if (server == null) return;
        String path = basePath(baseUrl);
        if (PATHS.get(port).remove(path)) server.removeContext(path);
        if (PATHS.get(port).isEmpty()) {
            server.stop(0);
            SERVERS.remove(port);
            PATHS.remove(port);
        }
    }
}
