/*
 * Keeps scheduled notifications in a local source that is seeded from a hard-coded source. At
 * construction, every hard-coded notification is added to the local source on a coroutine that is
 * not awaited. All reads then come from the local source only, so reads made right after
 * construction may not include the hard-coded entries yet. Validity comes from the target
 * validator: when scheduling is not allowed for the target, no notification is valid. Otherwise
 * each notification is checked on its own, and the invalid list is whatever the valid list leaves
 * out.
 */
package nl.talririx.local_notifications.repository

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.talririx.local_notifications.data.source.ScheduledNotificationsDataSource
import nl.talririx.local_notifications.di.HardCoded
import nl.talririx.local_notifications.di.Local
import nl.talririx.local_notifications.helper.validator.ScheduledNotificationTargetValidator
import nl.talririx.local_notifications.model.ScheduledNotification

internal class DefaultScheduledNotificationsRepository
    @Inject
    constructor(
        @Local private val localDataSource: ScheduledNotificationsDataSource,
        @HardCoded private val hardCodedDataSource: ScheduledNotificationsDataSource,
        private val targetValidator: ScheduledNotificationTargetValidator,
        private val dispatcher: CoroutineDispatcher,
    ) : ScheduledNotificationsRepository {
        init {
            setupInitialNotifications()
        }

        private fun setupInitialNotifications() {
            // The scope is new, and its job is not kept, so the seeding can be neither awaited nor
            // cancelled. Each repository instance seeds again through addScheduledNotification.
            CoroutineScope(dispatcher)
                .launch {
                    hardCodedDataSource.getScheduledNotifications().forEach { addScheduledNotification(it) }
                }
        }

        /* INTERFACE */

        /**
         * Add notification to repository.
         */
        override suspend fun addScheduledNotification(notification: ScheduledNotification) {
            localDataSource.addScheduledNotification(notification)
        }

        override suspend fun getInvalidScheduledNotifications(): List<ScheduledNotification> {
            // List subtraction drops every element equal to a valid one. For example, five stored
            // with two valid gives three. When scheduling is disallowed for the target, all five
            // are returned.
            return getScheduledNotifications() - getValidScheduledNotifications().toList()
        }

        // This reads only the local source, which holds the hard-coded notifications once seeding
        // has finished.
        override suspend fun getScheduledNotificationById(id: String) = localDataSource.getScheduledNotificationById(id)

        /**
         * Get all scheduled notifications.
         */
        override suspend fun getScheduledNotifications(): List<ScheduledNotification> {
            return localDataSource.getScheduledNotifications()
        }

        /**
         * Get scheduled notifications whose target properties are valid.
         * Empty when scheduling is not allowed for the current target.
         */
        override suspend fun getValidScheduledNotifications(): List<ScheduledNotification> {
            val isAllowedToScheduleForTarget =
                targetValidator.isAllowedToScheduleForTarget()
            if (!isAllowedToScheduleForTarget) {
                return emptyList()
            }
            return getScheduledNotifications().filter {
                targetValidator.areTargetPropertiesValid(it)
            }
        }
    }
