package nl.talririx.parking.domain.repository.customer

import app.progress.EntityMapper
import nl.talririx.parking.domain.model.Parking4411CustomerNotifications
import nl.talririx.parking.domain.model.customer.CustomerNotification
import nl.talririx.parking.domain.model.customer.CustomerNotificationType

object CustomerNotificationMapper : EntityMapper<Parking4411CustomerNotifications, CustomerNotification> {

    override fun mapFromEntity(entity: Parking4411CustomerNotifications): CustomerNotification {
        return CustomerNotification(
            customerId = entity.customerId,
            type = CustomerNotificationType.fromName(entity.name)
        )
    }

    /**
     * Only name and customerId are kept. Level, message and data are written empty,
     * so reading and then writing a notification drops them.
     */
    override fun mapToEntity(domain: CustomerNotification): Parking4411CustomerNotifications {
        return Parking4411CustomerNotifications(
            name = domain.type.name,
            customerId = domain.customerId,
            level = "",
            message = emptyMap(),
            data = emptyMap()
        )
    }
}
