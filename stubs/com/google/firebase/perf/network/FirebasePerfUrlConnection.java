// Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase:firebase-perf,
// not served by Maven): hands the connection back unchanged; no performance data is recorded.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
