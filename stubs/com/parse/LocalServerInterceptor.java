// Part of the Parse Android SDK stand-in: answers requests addressed to this machine
// (127.0.0.1, localhost) with the in-process Parse server stand-in; any other host is refused,
// so no remote server is ever called.
package com.parse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import standin.parse.ParseServer;

final class LocalServerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        if (!host.equals("127.0.0.1") && !host.equals("localhost") && !host.equals("::1")) {
            throw new IOException("Parse server " + host + " is not on this machine; only local servers are answered");
        }
        String body = null;
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        Map<String, String> headers = new HashMap<>();
        for (String name : request.headers().names()) headers.put(name, request.header(name));
        String base = okhttp3.HttpUrl.get(Parse.configuration.server).encodedPath();
        String path = request.url().encodedPath();
        if (path.startsWith(base)) path = path.substring(base.length());
        ParseServer.Reply reply = ParseServer.get().handle(request.method(), path, headers, body);
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(reply.status)
                .message(reply.status < 400 ? "OK" : "Error")
                .body(ResponseBody.create(reply.body, MediaType.get("application/json; charset=utf-8")))
                .build();
    }
}
