package nl.talririx.metrics.model;

import c30.l_2;

import fc.a_2;

public enum MetricEnvironment {
    PRODUCTION("https://metrics.vendor.example/"),
    ACCEPTANCE("https://metrics-acc.vendor.example/"),
    DEVELOPMENT("https://metrics.dev.vendorapp.example/");

    private final String baseUrl;

    public static a_2<MetricEnvironment> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class load from values(), so getEntries returns the same object on every call.
     */
    private static final a_2<MetricEnvironment> $ENTRIES =
            l_2.a(values());

    MetricEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
