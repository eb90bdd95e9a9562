package nl.talririx.fmcore.models.eventbuses;

import enumfactory.EnumEntriesFactory;

import enums.EnumEntries;

/**
 * Declaration order fixes ordinal() and the order of getEntries().
 */
public enum NotificationType {
    ALERTED,
    UPDATED,
    REMOVED,
    RESHOW;

    public static EnumEntries<NotificationType> getEntries() {
        return entries;
    }

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesFactory.enumEntries(values());
    }
}
