/*
 * Keeps the parking customer's data in step between the parking backend and the local Room store.
 * Most network methods wrap a ParkingApiService call in callWithRetry, log the server's debug
 * message, and turn the ResultWrapper into a Kotlin Result: an Error becomes a specific
 * CustomerException and an Exception is passed on unchanged. Writes the server confirms, such as
 * customer updates and payment method changes, are copied into Room through insert, which replaces
 * the stored customer together with its notifications and payment details. fetchCustomer also
 * writes XOR-encoded copies of key fields to shared preferences through saveCustomerInfo. Reads
 * come from DAO flows and are mapped to domain models with CustomerEntityMapper.
 */
package nl.talririx.parking.domain.repository.customer

import android.content.Context
import androidx.room.Transaction
import app.codec.XorCodec
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.network.retry.callWithRetry
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.customer.dao.CustomerDao
import nl.talririx.parking.data.database.customer.dao.CustomerNotificationsDao
import nl.talririx.parking.data.database.customer.dao.PaymentMethodDetailsDao
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao
import nl.talririx.parking.data.database.session.dao.SessionDao
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.data.model.reponse.Parking4411Alias
import nl.talririx.parking.data.model.request.ParkingOgonePostBody
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.Mandate
import nl.talririx.parking.domain.model.Parking4411CustomerDto
import nl.talririx.parking.domain.model.encodePersonalData
import nl.talririx.parking.domain.model.PaymentMethod
import nl.talririx.parking.domain.model.customer.CustomerException
import nl.talririx.parking.domain.model.customer.CustomerNotification
import nl.talririx.parking.domain.util.CreditcardUtil
import nl.talririx.parking.domain.util.Logger
import nl.talririx.parking.domain.util.ParkingSharedPrefUtil

/**
 * Implements CustomerRepository on top of five DAOs and the parking API; the three internal
 * members can be reached by other code in the same module, whereas the rest are private.
 */
class DefaultCustomerRepository @Inject constructor(
    private val context: Context,
    private val dao: CustomerDao,
    internal val paymentMethodDetailsDao: PaymentMethodDetailsDao,
    internal val customerNotificationsDao: CustomerNotificationsDao,
    private val licensePlateDao: LicensePlateDao,
    private val sessionDao: SessionDao,
    internal val api: ParkingApiService
) : CustomerRepository {

    /**
     * The tag string is also put in front of some log messages by hand, for example in
     * changeEmail.
     */
    companion object {
        private const val TAG = "[DefaultCustomerRepository]"
        /**
         * The tag is assigned on the Logger object itself when the companion is first initialised,
         * and logger refers to that same object rather than to a copy.
         */
        internal val logger = Logger.also {
            it.TAG = TAG
        }
    }
    /**
     * Shared mapper that converts between the domain Customer and the Parking4411CustomerDto
     * entity in both directions.
     */
    internal val mapper = CustomerEntityMapper

    /**
     * Replaces the locally stored customer with the given DTO. A null DTO is ignored, and nothing
     * is deleted in that case.
     */
    @Transaction
    suspend fun insert(customer: Parking4411CustomerDto?) {
        if (customer == null) return
        // Removes stored customers that do not match this customer's id before the insert, so at
        // most this customer's row is meant to remain.
        dao.deleteIrrelevantCustomers(customer.id)

        // The insert returns a Room row id. Reading the row back gives the stored id. For example,
        // if rowId 12 is returned, getByRowId(12) yields the row whose id is attached to each
        // notification.
        val customerId = dao.insert(customer)
        val insertedCustomer = dao.getByRowId(customerId)

        // All notifications are cleared, not only this customer's, so the new list fully replaces
        // the old one; a null list leaves the table empty.
        customerNotificationsDao.deleteAll()
        val customerNotifications = customer.notifications?.map { it.copy(customerId = insertedCustomer.id) } ?: listOf()
        customerNotificationsDao.insert(customerNotifications)

        // Payment details are only written when the DTO carries them, and they are linked through
        // the DTO's own id.
        customer.paymentMethodDetails?.let { details ->
            val detailsWithCustomerId = details.copy(customerId = customer.id)
            paymentMethodDetailsDao.insert(detailsWithCustomerId)
        }
    }

    /**
     * Domain-level insert: maps the Customer to its entity and reuses the replace logic above.
     */
    override suspend fun insert(customer: Customer) = insert(mapper.mapToEntity(customer))

    /**
     * Chooses the API call by payment method type. A credit card sends its alias, name, number,
     * expiry and method enum. Any other method sends only the method's string value.
     */
    private suspend fun dispatchPaymentMethodUpdate(customer: Customer, method: PaymentMethod) =
        when (method) {
            is PaymentMethod.CreditCard -> api.setPaymentMethod(
                customer.number,
                method.alias,
                method.cardName,
                method.cardNumber,
                method.cardExpiry,
                method.parkingPaymentMethod
            )

            else -> api.setPaymentMethod(customer.number, method.parkingPaymentMethod.value)
        }

    /**
     * Changes the e-mail on the server only; the local customer row is not updated here.
     */
    override suspend fun changeEmail(customerNumber: String, email: String): Result<DefaultParkingResponse> {
        // An empty address is rejected before any request is made, and an
        // EmailUnavailableException is returned.
        if (email.isEmpty()) {
            val message = "Customer e-mail ($email) not saved because it wasn't available"
            val exception = CustomerException.EmailUnavailableException(message)
            logger.error("$TAG $message", exception)
            return Result.failure(exception)
        }

        val response = callWithRetry {
            api.changeEmail(
                customerNumber = customerNumber,
                email = email
            )
        }

        if (response.isSuccessful()) {
            logger.info("Changing customer $customerNumber's email to $email was successful! Server responded with: ${response.debugMessage()}")
        } else {
            logger.info("Changing customer $customerNumber's email to $email has failed! Server responded with: ${response.debugMessage()}")
        }

        // An EmptyResponse still counts as success and is wrapped as DefaultParkingResponse(null),
        // so a successful caller always receives a response object.
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> Result.success(response.data)
            is ResultWrapper.Success.EmptyResponse -> Result.success(DefaultParkingResponse(null))
            is ResultWrapper.Error -> Result.failure(
                CustomerException.ChangeEmailFailedException(response.code, response.errorBody, response.message)
            )
            is ResultWrapper.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Asks the server for a card alias. The returned Parking4411Alias carries the fields that
     * createOgone posts later.
     */
    override suspend fun createAlias(customerNumber: String, redirectUri: String): Result<Parking4411Alias> {
        logger.info("Attempting to create an alias for customer `$customerNumber`")

        // The same redirectUri is passed for both URL arguments of createAlias.
        val response = callWithRetry { api.createAlias(customerNumber, redirectUri, redirectUri) }

        logger.info("Server responded to alias creation for customer `$customerNumber` with `${response.debugMessage()}`")

        when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                logger.info("Alias for customer `$customerNumber` created successfully!")
            }
            is ResultWrapper.Success.EmptyResponse -> {
                logger.error("Alias for customer `$customerNumber` came back empty! It might have been created, but we can't do anything with it...")
            }
            else -> {
                logger.info("Couldn't create an alias for customer `$customerNumber`! `${response.debugMessage()}`")
            }
        }

        // An empty success is turned into AliasNotFoundException, because without a body there is
        // no alias to continue the card flow with.
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> Result.success(response.data.content)
            is ResultWrapper.Success.EmptyResponse -> Result.failure(
                CustomerException.AliasNotFoundException("Alias was created but came back empty")
            )
            is ResultWrapper.Error -> Result.failure(
                CustomerException.AliasCreationFailedException(response.code, response.errorBody, response.message)
            )
            is ResultWrapper.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Requests a mandate for the customer. Only a response with data yields the Mandate; an empty
     * body becomes MandateNotFoundException.
     */
    override suspend fun createMandate(customerNumber: String, returnUrl: String): Result<Mandate> {
        logger.info("Attempting to create a mandate for customer `$customerNumber` with return URL `$returnUrl`...")

        val response = callWithRetry { api.createMandate(customerNumber, returnUrl) }

        logger.info("Server responded to mandate creation attempt for customer `$customerNumber`, $returnUrl with `${response.debugMessage()}`")

        if (response is ResultWrapper.Success.ResponseWithData) {
            logger.info("Successfully created a mandate for customer `$customerNumber` with return URL `$returnUrl`")
        } else {
            logger.info("Mandate creation for customer `$customerNumber` with return URL `$returnUrl` failed! `${response.debugMessage()}`")
        }

        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> Result.success(response.data.content)
            is ResultWrapper.Success.EmptyResponse -> Result.failure(
                CustomerException.MandateNotFoundException("Response came back empty")
            )
            is ResultWrapper.Error -> Result.failure(
                CustomerException.MandateCreationFailedException(response.code, response.errorBody, response.message)
            )
            is ResultWrapper.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Posts the card details to the URL in alias.action, using the alias's pspid, accept and
     * exception URLs, shasign and alias value.
     */
    override suspend fun createOgone(
        alias: Parking4411Alias,
        cardNumber: String,
        cardName: String,
        cvc: String,
        exp: String
    ): Result<PaymentMethod.CreditCard> {
        logger.info("Attempting to create an Ogone")
        // The expiry is reformatted with formatExpiryShort for the post body, while the returned
        // CreditCard keeps exp as it was passed in.
        val response = callWithRetry {
            api.ogone(
                alias.action,
                ParkingOgonePostBody(
                    alias.pspid,
                    alias.accepturl,
                    alias.exceptionurl,
                    alias.shasign,
                    alias.alias,
                    cardNumber,
                    cardName,
                    cvc,
                    CreditcardUtil.formatExpiryShort(exp)
                )
            )
        }

        logger.info("Server responded to Ogone creation with `${response.debugMessage()}`")
        if (response !is ResultWrapper.Success.ResponseWithData && response !is ResultWrapper.Success.EmptyResponse) {
            logger.error("Failed to create an Ogone for customer: ${response.debugMessage()}")
        } else logger.info("Successfully create Ogone")

        // On success the response body is not read. The CreditCard is built from the inputs, with
        // the card number censored by CreditcardUtil, and that is the value stored later.
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> Result.success(
                PaymentMethod.CreditCard(
                    alias = alias.alias,
                    cardName = cardName,
                    cardNumber = CreditcardUtil.censorCardNumber(cardNumber),
                    cardExpiry = exp
                )
            )
            is ResultWrapper.Success.EmptyResponse -> Result.failure(
                CustomerException.OgoneNotFoundException("Ogone was created, but response came back empty")
            )
            is ResultWrapper.Error -> Result.failure(
                CustomerException.OgoneCreationFailedException(response.code, response.errorBody, response.message)
            )
            is ResultWrapper.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Deletes only the customer row matching the mapped entity; related notifications, payment
     * details, plates and sessions are untouched.
     */
    override suspend fun delete(customer: Customer) = dao.delete(mapper.mapToEntity(customer))

    /**
     * Clears payment details, notifications, license plates and sessions before the customer rows,
     * leaving no customer data in the local store.
     */
    override suspend fun deleteAll() {
        paymentMethodDetailsDao.deleteAll()
        customerNotificationsDao.deleteAll()
        licensePlateDao.deleteAll()
        sessionDao.clearSessions()
        dao.deleteAll()
    }

    /**
     * Deletes a plate on the server first. The local plate row is removed only after any kind of
     * Success, so a failed call keeps local and remote data the same.
     */
    override suspend fun deleteLicensePlate(customerNumber: String, licensePlate: String): Result<Boolean> {
        logger.info("Deleting license plate $licensePlate for customer $customerNumber...")

        val response = callWithRetry {
            api.deleteLicencePlate(
                customerNumber = customerNumber,
                licensePlate = licensePlate
            )
        }

        logger.info("Server responded for customerNumber: $customerNumber, licensePlate: $licensePlate with response: ${response.debugMessage()}")

        return when (response) {
            is ResultWrapper.Success -> {
                logger.info("License plate $licensePlate successfully deleted for $customerNumber!")
                licensePlateDao.deleteByLicensePlateNumber(licensePlate)
                Result.success(true)
            }
            is ResultWrapper.Error -> {
                logger.error("License plate $licensePlate couldn't be deleted for $customerNumber! ${response.debugMessage()}")
                Result.failure(
                    CustomerException.DeleteLicensePlateFailedException(response.code, response.errorBody, response.message)
                )
            }
            is ResultWrapper.Exception -> {
                logger.error("License plate $licensePlate couldn't be deleted for $customerNumber! ${response.debugMessage()}")
                Result.failure(response.exception)
            }
        }
    }

    /**
     * Unlike the other calls, this one uses a plain response without callWithRetry and runs on
     * Dispatchers.IO. Every thrown error ends up in Result.failure through runCatching.
     */
    override suspend fun fetchCustomer(customerId: String): Result<Customer> = withContext(Dispatchers.IO) {
        runCatching {
            val response = api.customer(customerNumber = customerId)
            // A non-2xx status is thrown with its HTTP code so it becomes the failure value, for
            // example "…error code: 404".
            if (!response.isSuccessful) {
                throw Throwable("Parking service call failed with error code: ${response.code()}")
            }
            logger.info("Retrieved a valid response from the server!")

            // A missing body and a body without content are treated the same and both fail.
            val customer = response.body()?.content
            if (customer == null) {
                logger.error("Customer could not be found anyway. Customer value is null.")
                throw Throwable("Could not find customer. Customer is null.")
            }

            // The customer is persisted and mirrored to shared prefs before it is mapped, so a
            // successful result means local storage already holds it.
            saveCustomerInfo(customer)
            logger.info("Customer fetched and stored in the DB.")
            mapper.mapFromEntity(customer)
        }
    }

    override suspend fun fetchInitialCustomer(): Result<Customer> = FetchCustomerLambda(null, this)()

    /**
     * Emits the last customer in each DAO emission, mapped to the domain model, or null when the
     * list is null or empty.
     */
    override fun get() = dao.getAll().map { customers ->
        customers?.lastOrNull()?.let { mapper.mapFromEntity(it) }
    }

    /**
     * Payment details and notifications are read once, when the method is called, and then merged
     * into every customer emission. Later changes to those tables do not show up in the returned
     * flow.
     */
    override suspend fun getById(id: Long): Flow<Customer?> {
        val paymentMethodDetails = paymentMethodDetailsDao.getByCustomerId(id).firstOrNull()
        // first() suspends until the notifications flow emits and throws if it completes without a
        // value, whereas the payment details use firstOrNull and may be null.
        val notificationDto = customerNotificationsDao.getByCustomerId(id).first()
        return dao.getById(id).map { sessionDto ->
            if (sessionDto == null) return@map null
            mapper.mapFromEntity(
                sessionDto.copy(
                    paymentMethodDetails = paymentMethodDetails,
                    notifications = notificationDto
                )
            )
        }
    }

    /**
     * Looks customers up by type and maps each emission, passing null through.
     */
    override suspend fun getByType(type: String) = dao.getByType(type).map { customer ->
        customer?.let { mapper.mapFromEntity(it) }
    }

    /**
     * Takes the first emission of the customer list and uses its last entry, the same pick get()
     * makes.
     */
    override suspend fun getCustomerNumber(): String? =
        dao.getAll().firstOrNull()?.lastOrNull()?.number

    /**
     * Needs a stored customer number first; without one it fails with IllegalStateException and
     * makes no request.
     */
    override suspend fun getCustomerPhoneNumber(): Result<String> {
        val customerNumber = getCustomerNumber()
            ?: return Result.failure(IllegalStateException("No customer number found"))

        val response = callWithRetry { api.customerPhoneNumber(customerNumber) }

        // An EmptyResponse falls into the else branch and fails with a plain Exception holding the
        // debug message.
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> Result.success(response.data.content.msisdn)
            is ResultWrapper.Exception -> Result.failure(response.exception)
            is ResultWrapper.Error -> Result.failure(
                CustomerException.PhoneFetchFailedException(response.code, response.errorBody, response.message)
            )
            else -> Result.failure(Exception(response.debugMessage()))
        }
    }

    /**
     * Streams the customer's notifications, mapping each list element with
     * CustomerNotificationMapper on every emission.
     */
    override suspend fun getNotificationsForCustomer(customerId: Long): Flow<List<CustomerNotification>> =
        customerNotificationsDao.getByCustomerId(customerId).map { notifications ->
            notifications.map { CustomerNotificationMapper.mapFromEntity(it) }
        }

    override suspend fun insertAll(customers: List<Customer>) {
        TODO("Not yet implemented")
    }

    /**
     * Stores the customer in the database and saves its details in shared prefs.
     */
    suspend fun saveCustomerInfo(customer: Parking4411CustomerDto?) {
        // A null DTO is skipped, and neither the database nor the prefs are written.
        customer ?: return

        // Only the database copy goes through encodePersonalData. The preference values below are
        // read from the customer as passed in.
        val encoded = customer.encodePersonalData()
        withContext(Dispatchers.IO) {
            insert(encoded)
        }

        // Each string preference is stored after XorCodec.encodeXor, and null fields are replaced
        // with "" before encoding.
        ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_NUMBER.putString(context, XorCodec.encodeXor(customer.number))
        ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_EMAIL.putString(context, XorCodec.encodeXor(customer.email ?: ""))

        // The pending-payment flag is true only when some notification is named "pending_payment";
        // a null or empty list gives false.
        ParkingSharedPrefUtil.PARKING_4411_PAYMENT_PENDING.putBoolean(context, customer.notifications?.firstOrNull { it.name == "pending_payment" } != null)
        ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_PAYMENT_METHOD.putString(context, XorCodec.encodeXor(customer.paymentMethod ?: ""))

        ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_ALLOWED_TO_START_SESSION.putBoolean(context, customer.allowedToStartSession)
        // The SEPA number is written only for "sepa" and "sepa_twikey", and the card number only
        // for "creditcard". For other methods the earlier values of those keys stay as they were.
        if (customer.paymentMethod == "sepa" || customer.paymentMethod == "sepa_twikey") {
            ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_SEPA_NUMBER.putString(context, XorCodec.encodeXor(customer.paymentMethodDetails?.iban ?: ""))
        }
        if (customer.paymentMethod == "creditcard") {
            ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_CREDITCARD_NUMBER.putString(context, XorCodec.encodeXor(customer.paymentMethodDetails?.card_number ?: ""))
        }

        // Stores the full DTO as JSON through Gson: the customer as it was passed in, not the
        // encoded copy.
        ParkingSharedPrefUtil.PARKING_4411_CUSTOMER_JSON.putString(context, Gson().toJson(customer))
    }

    /**
     * Explicitly forwards to the CustomerRepository default implementation.
     */
    override fun hasPaymentMethod(customer: Customer?) = super<CustomerRepository>.hasPaymentMethod(customer)

    /**
     * Creates an alias and an Ogone for the card one after the other and only updates the payment
     * method when both succeeded.
     */
    override suspend fun updateCreditCardInformation(
        customer: Customer,
        card: PaymentMethod.CreditCard,
        cvc: String,
        redirectUri: String
    ): Result<Unit> {
        // Each step returns the first failure right away, so no later call runs once one fails.
        val alias = createAlias(customer.number, redirectUri).getOrElse { return Result.failure(it) }
        // The stored expiry is first converted with formatExpiryLong; createOgone then shortens it
        // for the post while keeping the long form in the returned card.
        val ogone = createOgone(
            alias,
            card.cardNumber,
            card.cardName,
            cvc,
            CreditcardUtil.formatExpiryLong(card.cardExpiry)
        ).getOrElse { return Result.failure(it) }
        // Sets the payment method to the card returned by createOgone, which also stores it
        // locally on success.
        updatePaymentMethod(customer, ogone).getOrElse { return Result.failure(it) }

        return Result.success(Unit)
    }

    /**
     * Sends the whole mapped entity to the server and stores the domain customer locally on either
     * kind of success.
     */
    override suspend fun updateCustomer(customer: Customer): Result<Unit> {
        logger.info("Attempting to update customer `${customer.number}`")

        val response = callWithRetry { api.updateCustomer(CustomerEntityMapper.mapToEntity(customer)) }

        logger.info(
            "updateCustomer with " +
                "${customer.number}, " +
                "${customer.firstName}, " +
                "${customer.lastName}, " +
                "${customer.street}, " +
                "${customer.postal}, " +
                "${customer.city}, " +
                "${customer.country} " +
                "and response: ${response.debugMessage()}"
        )

        // An empty response counts as success here, just like a response with data.
        val succeeded = response is ResultWrapper.Success.ResponseWithData || response is ResultWrapper.Success.EmptyResponse
        if (!succeeded) {
            logger.error("Failed to update customer `${customer.number}`! `${response.debugMessage()}`")
        } else {
            logger.info("Successfully updated customer `${customer.number}`!")
        }

        // On Error or Exception the local row is left as it was, so local data only changes after
        // the server accepts the update.
        return when (response) {
            is ResultWrapper.Success.ResponseWithData, is ResultWrapper.Success.EmptyResponse -> {
                insert(customer)
                Result.success(Unit)
            }
            is ResultWrapper.Error -> Result.failure(
                CustomerException.UpdateCustomerFailedException(response.code, response.errorBody, response.message)
            )
            is ResultWrapper.Exception -> Result.failure(response.exception)
        }
    }

    /**
     * Updates name, address, country and language on the server only; unlike updateCustomer,
     * nothing is written to the local database.
     */
    override suspend fun updateCustomerNAW(
        customerNumber: String,
        firstName: String,
        lastName: String,
        street: String,
        postalCode: String,
        city: String,
        countryId: Int,
        languageId: Int
    ): Result<Boolean> {
        val response = callWithRetry {
            api.updateCustomer(
                customerNumber = customerNumber,
                firstName = firstName,
                lastName = lastName,
                street = street,
                postal = postalCode,
                city = city,
                countryID = countryId,
                addressLanguage = languageId
            )
        }

        // Any Success returns whatever isSuccessful() reports for the wrapper rather than a fixed
        // true.
        return when (response) {
            is ResultWrapper.Success -> {
                logger.info("Update customer call succeeded.")
                Result.success(response.isSuccessful())
            }

            is ResultWrapper.Exception -> {
                logger.error("Update customer call failed: ${response.debugMessage()}", response.exception)
                Result.failure(response.exception)
            }

            is ResultWrapper.Error -> {
                logger.error("Update customer call failed: ${response.debugMessage()}")
                Result.failure(
                    CustomerException.UpdateCustomerFailedException(response.code, response.errorBody, response.message)
                )
            }
        }
    }

    /**
     * Sends the payment method change with retries and, on success, stores the customer with
     * paymentMethod set to the method's string value.
     */
    override suspend fun updatePaymentMethod(customer: Customer, method: PaymentMethod): Result<DefaultParkingResponse> {
        logger.info("Attempting to set payment method `$method` for customer `$customer`")

        // dispatchPaymentMethodUpdate is called inside the retry block, so each retry re-sends the
        // request matching the method type.
        val response = callWithRetry { dispatchPaymentMethodUpdate(customer, method) }

        logger.info("setPaymentMethod ${method.parkingPaymentMethod.value} for customer: $customer")

        // Both success forms save the updated customer before returning. For example, switching to
        // a credit card stores the card method's parkingPaymentMethod.value in
        // customer.paymentMethod. Failures leave local data unchanged.
        return when (response) {
            is ResultWrapper.Success.ResponseWithData -> {
                insert(customer.copy(paymentMethod = method.parkingPaymentMethod.value))
                Result.success(response.data)
            }
            is ResultWrapper.Success.EmptyResponse -> {
                insert(customer.copy(paymentMethod = method.parkingPaymentMethod.value))
                Result.success(DefaultParkingResponse(null))
            }
            is ResultWrapper.Exception -> Result.failure(response.exception)
            is ResultWrapper.Error -> Result.failure(
                CustomerException.UpdatePaymentMethodFailedException(response.code, response.errorBody, response.message)
            )
        }
    }
}
