/*
 * Defines the customer data contract that implementations fill in. Local storage calls save,
 * remove and observe Customer values, and their reads come back as Flow. Remote calls wrap their
 * outcome in Result and cover fetching and updating customers, registering payment means, changing
 * email, licence plates, and name and address data. Card registration takes two steps: createAlias
 * yields the Parking4411Alias that createOgone needs.
 */
package nl.talririx.parking.domain.repository.customer

import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.data.model.reponse.Parking4411Alias
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Mandate
import nl.talririx.parking.domain.model.ParkingPaymentMethod
import nl.talririx.parking.domain.model.PaymentMethod
import nl.talririx.parking.domain.model.customer.CustomerNotification

interface CustomerRepository {

    suspend fun insertAll(customers: List<Customer>)

    suspend fun insert(customer: Customer)

    fun get(): Flow<Customer?>

    suspend fun delete(customer: Customer)

    /**
     * getById and getByType are suspend even though they return a Flow, so callers need a
     * coroutine just to obtain the stream, unlike get.
     */
    suspend fun getById(id: Long): Flow<Customer?>

    suspend fun getByType(type: String): Flow<Customer?>

    suspend fun deleteAll()

    suspend fun fetchInitialCustomer(): Result<Customer>

    suspend fun updateCustomer(customer: Customer): Result<Unit>

    suspend fun fetchCustomer(customerId: String): Result<Customer>

    suspend fun getCustomerNumber(): String?

    suspend fun getCustomerPhoneNumber(): Result<String>

    /**
     * This is the only member with a body. A null customer, a null or empty paymentMethod, and
     * ParkingPaymentMethod.NONE.value all give false. Any other string gives true, even one not
     * defined in ParkingPaymentMethod. Called with no argument, it always returns false.
     */
    fun hasPaymentMethod(customer: Customer? = null): Boolean = when (customer?.paymentMethod) {
        null, "", ParkingPaymentMethod.NONE.value -> false
        else -> true
    }

    suspend fun createAlias(customerId: String, type: String): Result<Parking4411Alias>

    suspend fun createOgone(
        alias: Parking4411Alias,
        cardHolder: String,
        cardNumber: String,
        expiryDate: String,
        cvc: String
    ): Result<PaymentMethod.CreditCard>

    suspend fun createMandate(
        customerId: String,
        iban: String
    ): Result<Mandate>

    suspend fun updatePaymentMethod(
        customer: Customer,
        paymentMethod: PaymentMethod
    )  : Result<DefaultParkingResponse>

    suspend fun updateCreditCardInformation(
        customer: Customer,
        creditCard: PaymentMethod.CreditCard,
        orderId: String,
        paySessionID: String
    ): Result<Unit>

    /**
     * Unlike the other update calls, a success here may carry a null response.
     */
    suspend fun changeEmail(
        currentEmail: String,
        newEmail: String
    ): Result<DefaultParkingResponse?>

    suspend fun deleteLicensePlate(customerId: String, licensePlate: String): Result<Boolean>

    suspend fun updateCustomerNAW(
        customerNumber: String,
        firstName: String,
        lastName: String,
        street: String,
        postalCode: String,
        city: String,
        countryId: Int,
        languageId: Int
    ): Result<Boolean>

    /**
     * Takes the id as a Long, like getById, while remote calls such as fetchCustomer take it as a
     * String.
     */
    suspend fun getNotificationsForCustomer(customerId: Long): Flow<List<CustomerNotification>>
}
