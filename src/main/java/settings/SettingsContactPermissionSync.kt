/*
 * Syncs contacts into the database only when the contacts permission check passes for the view
 * model's application; otherwise it does nothing.
 */
package settings

import constants.ContactsViewModel

class SettingsContactPermissionSync(private val contactsPermission: ContactsViewModel) {
    suspend fun invokeSuspend() {
        val hasContactsPermission = contactsPermission.hasContactsPermission(contactsPermission.application)
        if (hasContactsPermission) {
            contactsPermission.database.syncContacts()
        }
    }
}
