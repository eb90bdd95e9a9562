/*
 * Lists the three metrics environments, each holding a fixed base URL that getBaseUrl returns;
 * getEntries exposes them as a read-only list.
 */
package nl.talririx.metrics.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MetricEnvironment {
    PRODUCTION("https://metrics.vendor.example/"),
    ACCEPTANCE("https://metrics-acc.vendor.example/"),
    DEVELOPMENT("https://metrics.dev.vendorapp.example/");

    private final String baseUrl;

    public static EnumEntries<MetricEnvironment> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so its order follows the declarations: PRODUCTION, ACCEPTANCE,
     * DEVELOPMENT.
     */
    private static final EnumEntries<MetricEnvironment> $ENTRIES =
            EnumEntriesKt.enumEntries(values());

    MetricEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
