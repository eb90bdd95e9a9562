/*
 * Lets the request through unchanged and rebuilds the response so that its body is a
 * ProgressResponseBody, which gets the original body and the callback passed at construction. A
 * response without a body is returned as it came.
 */
package app.interceptor;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import nl.talririx.fmcore.models.data.ProgressResponseBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Wraps the response body in a {@link ProgressResponseBody} that reports to {@code onProgress}.
 */
public final class ProgressInterceptor implements Interceptor {

    public final Function1<Integer, Unit> onProgress;

    public ProgressInterceptor(Function1<? super Integer, Unit> onProgress) {
        // The cast only changes the declared generic type; the same callback object is stored.
        this.onProgress = (Function1<Integer, Unit>) onProgress;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        // The cast requires the chain to be a RealInterceptorChain; any other Chain implementation
        // fails with ClassCastException.
        Response response = ((RealInterceptorChain) chain).proceed(request);
        ResponseBody body = response.body();

        if (body == null) {
            return response;
        }

        Response.Builder builder = response.newBuilder();
        builder.body(new ProgressResponseBody(body, onProgress));

        return builder.build();
    }
}
