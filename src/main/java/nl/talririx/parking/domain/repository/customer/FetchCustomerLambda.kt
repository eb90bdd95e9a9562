/*
 * Loads one customer through the repository's API and turns the network outcome into a Kotlin
 * Result. invoke picks the path from the constructor's customer number: with a number it fetches
 * that customer, and without one it fetches the customer list and keeps the first entry whose type
 * is "easy". Both paths wrap the call in safeApiCall and log the wrapper to the parking logger.
 * They save the found DTO with repository.saveCustomerInfo before mapping it to a Customer, and
 * turn every other wrapper case into a failure.
 */
package nl.talririx.parking.domain.repository.customer

import app.network.retry.safeApiCall
import app.logging.LogTags as Loggers
import app.logsetup.LogSetup
import app.logtype.LogType
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.customer.CustomerException
import nl.talririx.parking.domain.model.encodePersonalData

/**
 * Holds only its inputs, so each invocation repeats the network request and, on success, the save.
 */
class FetchCustomerLambda(
    private val customerNumber: String?,
    private val repository: DefaultCustomerRepository,
) {

    /**
     * A null customer number selects the 'easy' lookup; any non-null value is passed unchanged to
     * the single-customer endpoint.
     */
    suspend operator fun invoke(): Result<Customer> = when (customerNumber) {
        null -> fetchEasy()
        else -> fetchSingle(customerNumber)
    }

    private suspend fun fetchSingle(customerNumber: String): Result<Customer> {
        DefaultCustomerRepository.logger.info("Fetching customer $customerNumber...")
        // The also block runs on whatever wrapper safeApiCall returns, so the response is logged
        // for success and failure alike, before the branching below.
        val wrapper = safeApiCall { repository.api.customer(customerNumber) }.also {
            DefaultCustomerRepository.logger.info("Server responded to customer fetching with `${it.debugMessage()}`")
            // ensureInitialized is called before any logger from LogTags is read in this block.
            LogSetup.ensureInitialized()
            // Pick the logger that belongs to the parking log type
            val logType = LogType.PARKING
            // logType is fixed to PARKING, so this resolves to parkingLogger; because the when has
            // no else, a new LogType entry would need its own branch here.
            val typeLogger = when (logType) {
                LogType.DEFAULT -> Loggers.defaultLogger
                LogType.NAVIGATION -> Loggers.navigationLogger
                LogType.CITS -> Loggers.citsLogger
                LogType.WDW -> Loggers.wdwLogger
                LogType.DATA_USAGE -> Loggers.dataUsageLogger
                LogType.NOTIFICATION -> Loggers.notificationLogger
                LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
                LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                LogType.PARKING -> Loggers.parkingLogger
                LogType.WHATS_NEW -> Loggers.whatsNewLogger
                LogType.MEMORY -> Loggers.memoryLogger
                LogType.AUTOSTART -> Loggers.autostartLogger
                LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
            }
            it.log(typeLogger)
        }

        // Only ResponseWithData is logged as success here; EmptyResponse, though a Success
        // subtype, goes through the error log line.
        if (wrapper is ResultWrapper.Success.ResponseWithData) DefaultCustomerRepository.logger.info("Fetched customer $customerNumber as ${wrapper.data.content} successfully!")
        else DefaultCustomerRepository.logger.error("Failed to fetch customer $customerNumber! `${wrapper.debugMessage()}`")

        return when (wrapper) {
            is ResultWrapper.Success.ResponseWithData -> {
                // The return in the elvis exits fetchSingle itself, so null content yields
                // CustomerNotFoundException and nothing is saved.
                val dto = wrapper.data.content
                    ?: return Result.failure(CustomerException.CustomerNotFoundException("Request came back with data, but it was null"))

                // The DTO is saved as received, before encodePersonalData is applied, and only on
                // this path; no failure branch writes to the repository.
                repository.saveCustomerInfo(dto)

                Result.success(CustomerEntityMapper.mapFromEntity(dto.encodePersonalData()))
            }

            is ResultWrapper.Success.EmptyResponse -> {
                // An empty success is reported as not found rather than as a fetch failure, so
                // callers can tell it apart from HTTP errors.
                Result.failure(CustomerException.CustomerNotFoundException("Request was successful, but came back empty"))
            }

            is ResultWrapper.Error -> Result.failure(
                CustomerException.CustomerFetchFailedException(
                    wrapper.code,
                    wrapper.errorBody,
                    wrapper.message,
                )
            )

            is ResultWrapper.Exception -> Result.failure(wrapper.exception)
        }
    }

    private suspend fun fetchEasy(): Result<Customer> {
        DefaultCustomerRepository.logger.info("Fetching customer of type 'easy'...")

        // Unlike fetchSingle, no log line reports the server response before the generic wrapper
        // log below.
        val wrapper = safeApiCall { repository.api.customers() }.also {
            LogSetup.ensureInitialized()
            // Pick the logger that belongs to the parking log type
            val logType = LogType.PARKING
            // The same fixed PARKING choice as in fetchSingle, so the list response is logged to
            // parkingLogger.
            val typeLogger = when (logType) {
                LogType.DEFAULT -> Loggers.defaultLogger
                LogType.NAVIGATION -> Loggers.navigationLogger
                LogType.CITS -> Loggers.citsLogger
                LogType.WDW -> Loggers.wdwLogger
                LogType.DATA_USAGE -> Loggers.dataUsageLogger
                LogType.NOTIFICATION -> Loggers.notificationLogger
                LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
                LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
                LogType.PARKING -> Loggers.parkingLogger
                LogType.WHATS_NEW -> Loggers.whatsNewLogger
                LogType.MEMORY -> Loggers.memoryLogger
                LogType.AUTOSTART -> Loggers.autostartLogger
                LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
            }
            it.log(typeLogger)
        }

        // For content with types ["pro", "easy", "easy"] the second element is chosen; the match
        // is exact and case-sensitive, so "Easy" would be skipped and the result would be
        // CustomerNotFoundException.
        return when (wrapper) {
            is ResultWrapper.Success.ResponseWithData -> {
                // Find the first customer that is 'easy'
                val dto = wrapper.data.content.firstOrNull { it.type == "easy" }
                    ?: return Result.failure(
                        CustomerException.CustomerNotFoundException(
                            "Request came back with data, but no customer of type 'easy' was found"
                        )
                    )

                // Only the matched 'easy' customer is stored; the other customers in the list are
                // discarded.
                repository.saveCustomerInfo(dto)

                Result.success(CustomerEntityMapper.mapFromEntity(dto.encodePersonalData()))
            }

            is ResultWrapper.Success.EmptyResponse -> {
                // An empty response is logged at info level before it becomes a not-found failure.
                DefaultCustomerRepository.logger.info("Response was success, but no data was given")
                Result.failure(
                    CustomerException.CustomerNotFoundException(
                        "Request came back with data, but it was null"
                    )
                )
            }

            is ResultWrapper.Error -> Result.failure(
                CustomerException.CustomerFetchFailedException(
                    wrapper.code,
                    wrapper.errorBody,
                    wrapper.message,
                )
            )

            is ResultWrapper.Exception -> Result.failure(wrapper.exception)
        }
    }

}
