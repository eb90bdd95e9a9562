package app.interceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * When the response flag is set, reads the body through a wrapping stream and
 * replaces it with the buffered bytes.
 */
public final class BodyBufferingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = ((RealInterceptorChain)chain).request();

        Response originalResponse = ((RealInterceptorChain)chain).proceed(request);

        // The body is rewritten only for a successful response; otherwise the original response is returned
        // untouched.
        if (originalResponse.isSuccessful()) {

            ResponseBody responseBody = originalResponse.body();

            InputStream gzipInput = new BufferedInputStream(responseBody.byteStream());

            MediaType contentType = responseBody.contentType();

            // The whole body is read into memory here. The original stream is used up and cannot
            // be read again.
            byte[] bytes;
            try {
                bytes = kotlin.io.ByteStreamsKt.readBytes(gzipInput);
            } catch (Exception e) {
                okhttp3.internal.Util.closeQuietly(gzipInput);
                throw e;
            }

            // The buffered body keeps the original content type.
            ResponseBody newBody = ResponseBody.Companion.create(bytes, contentType);

            Response.Builder builder = originalResponse.newBuilder();
            builder.body(newBody);

            Response newResponse = builder.build();

            // Called only after the new response is built. If reading throws, the stream is
            // closed before the exception is rethrown.
            okhttp3.internal.Util.closeQuietly(gzipInput);

            return newResponse;
        }

        return originalResponse;
    }
}
