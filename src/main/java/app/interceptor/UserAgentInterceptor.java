/*
 * Sets a User-Agent header, built by UserAgentFactory from fixed arguments, on a copy of each
 * request before sending it on. If that attempt fails with UnknownHostException, the exception is
 * reported to Crashlytics and the unmodified request is sent once more. A failure on that second
 * attempt propagates to the caller.
 */
package app.interceptor;

import app.analytics.ServiceLocatorKt;
import app.progress.UserAgentFactory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Adds the User-Agent header to each request. On an {@link UnknownHostException}
 * the exception is logged and the original request is sent instead.
 */
public final class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();

        try {

            Request.Builder builder = request.newBuilder();

            ServiceLocatorKt.getConfigurationManager();

            ServiceLocatorKt.getConfigurationManager();

            String userAgent = UserAgentFactory.INSTANCE.buildUserAgent(1224, "14.0");

            // header replaces any User-Agent value already on the request rather than adding a
            // second one.
            builder.header("User-Agent", userAgent);

            Request newRequest = builder.build();

            // Only UnknownHostException is caught, so any other IOException from this call reaches
            // the caller directly.
            return ((RealInterceptorChain) chain).proceed(newRequest);

        } catch (UnknownHostException e) {

            FirebaseCrashlytics.getInstance().recordException(e);

            return ((RealInterceptorChain) chain).proceed(request);
        }
    }
}
