// Part of the directions server stand-in: an OkHttp interceptor that answers every request with
// the in-process DirectionsServer, so directions requests never leave this machine.
package standin.directions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DirectionsServerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Map<String, String> query = new HashMap<>();
        for (String name : url.queryParameterNames()) query.put(name, url.queryParameter(name));
        DirectionsServer.Reply reply = DirectionsServer.get().handle(request.method(), url.encodedPath(), query);
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(reply.status)
                .message(reply.status < 400 ? "OK" : "Error")
                .body(ResponseBody.create(reply.body, MediaType.get("application/json; charset=utf-8")))
                .build();
    }
}
