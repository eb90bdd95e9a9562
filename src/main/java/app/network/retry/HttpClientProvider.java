/*
 * Builds a lazily requested value chosen by kind. Kind 0 builds an OkHttpClient, and any other
 * kind returns the serializer of PaymentMethodManagementDestinations.ActivateEditNAW.
 */
package app.network.retry;

import java.util.concurrent.TimeUnit;

import datausage.DataUsageInterceptor;

import app.interceptor.UserAgentInterceptor;

import nl.talririx.fmcore.models.data.SessionCookieJar;

import nl.talririx.parking.domain.navigation.PaymentMethodManagementDestinations;

public final class HttpClientProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public HttpClientProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
                // Automatic retries on connection failure are disabled, so failed connections
                // surface to the caller instead.
                builder.retryOnConnectionFailure(false);
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // Connect, read and write each get 15000 ms, which is 15 seconds.
                builder.connectTimeout(15000L, timeUnit);
                builder.readTimeout(15000L, timeUnit);
                builder.writeTimeout(15000L, timeUnit);
                builder.followSslRedirects(true);
                builder.cookieJar(new SessionCookieJar());
                // OkHttp runs application interceptors in the order they were added, so
                // UserAgentInterceptor handles each request before DataUsageInterceptor does.
                builder.addInterceptor(new UserAgentInterceptor());
                builder.addInterceptor(new DataUsageInterceptor());
                return builder.build();
            default:
                return PaymentMethodManagementDestinations.ActivateEditNAW.INSTANCE.serializer();
        }
    }
}
