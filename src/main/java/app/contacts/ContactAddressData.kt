/*
 * One contact's postal address row: id, name, street and city.
 */
package app.contacts

data class ContactAddressData(val id: Long, val name: String, val street: String?, val city: String?)
