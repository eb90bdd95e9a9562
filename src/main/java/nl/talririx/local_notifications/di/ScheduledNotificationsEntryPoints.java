package nl.talririx.local_notifications.di;

import nl.talririx.local_notifications.provider.NotificationProvider;
import permissions.PermissionsManager;

public interface ScheduledNotificationsEntryPoints {
    NotificationProvider notificationProvider();

    PermissionsManager permissionsManager();
}
