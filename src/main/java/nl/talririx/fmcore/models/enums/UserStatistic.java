package nl.talririx.fmcore.models.enums;

import enums.EnumEntriesFactory;

import fc.EnumEntries;

public enum UserStatistic {
    TOP_SPRINT("top_100_sprint_ms"),
    TOP_SPEED("top_speed");

    private final String backendType;

    public final String getBackendType() {
        return this.backendType;
    }

    UserStatistic(String backendType) {
        this.backendType = backendType;
    }

    public static EnumEntries<UserStatistic> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
}
