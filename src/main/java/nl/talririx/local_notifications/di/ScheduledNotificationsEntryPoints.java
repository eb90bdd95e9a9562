/*
 * Exposes the four collaborators of scheduled notifications, each through its own accessor: the
 * notification builder, the permissions manager, the repository and the scheduler.
 */
package nl.talririx.local_notifications.di;

import nl.talririx.local_notifications.provider.NotificationProvider;
import permissions.PermissionsManager;
import nl.talririx.local_notifications.repository.ScheduledNotificationsRepository;
import nl.talririx.local_notifications.scheduler.NotificationScheduler;

public interface ScheduledNotificationsEntryPoints {
    NotificationProvider notificationProvider();

    PermissionsManager permissionsManager();

    ScheduledNotificationsRepository notificationsRepository();

    NotificationScheduler notificationScheduler();
}
