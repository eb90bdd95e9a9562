// Stand-in for com.parse.Parse of the Parse Android SDK (not served by Maven).
// Holds the configuration; requests go to the configured server through ParseRequest.
package com.parse;

import android.content.Context;

import okhttp3.OkHttpClient;

public class Parse {
    static volatile Configuration configuration;
    static volatile OkHttpClient client;

    private Parse() {
    }

    public static void initialize(Configuration configuration) {
        if (configuration.server == null) throw new IllegalArgumentException("Parse server URL is required");
        OkHttpClient.Builder builder = configuration.clientBuilder != null ? configuration.clientBuilder : new OkHttpClient.Builder();
        // The real SDK sends requests over the network to the configured server; this client
        // answers through LocalServerInterceptor, so a server not on this machine fails with an
        // IOException.
        Parse.client = builder.addInterceptor(new LocalServerInterceptor()).build();
        Parse.configuration = configuration;
        ParseUser.loadedCurrentUser = false;
    }

    public static boolean isInitialized() {
        return configuration != null;
    }

    static Context getApplicationContext() {
        Configuration c = configuration;
        return c == null ? null : c.context;
    }

    public static final class Configuration {
        final Context context;
        final String applicationId;
        final String clientKey;
        final String server;
        final OkHttpClient.Builder clientBuilder;

        private Configuration(Builder b) {
            this.context = b.context;
            this.applicationId = b.applicationId;
            this.clientKey = b.clientKey;
            this.server = b.server;
            this.clientBuilder = b.clientBuilder;
        }

        public static final class Builder {
            private final Context context;
            private String applicationId;
            private String clientKey;
            private String server;
            private OkHttpClient.Builder clientBuilder;

            public Builder(Context context) {
                this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
            }

            public Builder applicationId(String applicationId) {
                this.applicationId = applicationId;
                return this;
            }

            public Builder clientKey(String clientKey) {
                this.clientKey = clientKey;
                return this;
            }

            public Builder server(String server) {
                this.server = server != null && !server.endsWith("/") ? server + "/" : server;
                return this;
            }

            public Builder clientBuilder(OkHttpClient.Builder clientBuilder) {
                this.clientBuilder = clientBuilder;
                return this;
            }

            public Configuration build() {
                return new Configuration(this);
            }
        }
    }
}
