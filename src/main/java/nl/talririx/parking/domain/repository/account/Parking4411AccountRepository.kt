/*
 * Implements ParkingAccountRepository by sending each account operation (login, logout, web token
 * fetch, account disabling, phone activation and phone verification) through callWithRetryDefault
 * to either ParkingApiService or ParkingAccountApi. Every method follows the same path: log the
 * attempt, make the call, log the server's debugMessage, then turn the ResultWrapper into a Kotlin
 * Result. A success that carries data becomes Result.success, and any other outcome becomes a
 * failure, which is usually an AccountException subclass. Login, logout, activation and
 * verification also pass the whole response to the parking logger after
 * LogSetup.ensureInitialized, but the web token and disable calls skip that step. The class holds
 * no state beyond the two injected APIs and the companion's logger.
 */
package nl.talririx.parking.domain.repository.account

import javax.inject.Inject
import app.logging.LogTags as Loggers
import app.logtype.LogType
import app.logsetup.LogSetup
import app.network.retry.callWithRetry as callWithRetryDefault
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber
import nl.talririx.parking.data.api.ParkingAccountApi
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse
import nl.talririx.parking.data.model.request.ParkingEnableBody
import nl.talririx.parking.domain.model.Parking4411Token
import nl.talririx.parking.domain.model.account.AccountException
import nl.talririx.parking.domain.util.Logger

class Parking4411AccountRepository
    @Inject
    constructor(
        private val api: ParkingApiService,
        private val accountApi: ParkingAccountApi,
    ) : ParkingAccountRepository {
        companion object {
            private const val TAG: String = "Parking4411AccountRepository"
            /**
             * also returns its receiver, so logger is the Logger object itself with TAG assigned
             * once, when the companion is first initialized, and every method in this class logs
             * through it.
             */
            private val logger: Logger = Logger.also { it.TAG = TAG }
        }

        // Returns the DefaultParkingResponse only when the server answered with data; an error
        // response, an empty success and a caught exception all become
        // LoginAttemptFailedException, which the caller gets inside Result rather than as a thrown
        // exception.
        override suspend fun login(
            number: FormattedPhoneNumber,
            password: String,
        ): Result<DefaultParkingResponse> {
            logger.info("Attempting to login to account...")
            val response = callWithRetryDefault { api.login(number.phoneNumber, password) }

            logger.info("Server responded to login attempt with: ${response.debugMessage()}")
            // Runs on every call, right before one of the Loggers fields is read and handed to
            // response.log.
            LogSetup.ensureInitialized()
            // Selects the slf4j logger that belongs to the parking log type
            val parkingLogger =
                when (LogType.PARKING) {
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
            // Writes the full response through parkingLogger, in addition to the logger lines
            // above, so each login response is recorded through both.
            response.log(parkingLogger)

            // Only ResponseWithData carries data, so it is the single success case; the else
            // branch catches every other ResultWrapper case, including an empty success and a
            // caught exception.
            return when (response) {
                is ResultWrapper.Success.ResponseWithData -> {
                    Result.success(response.data)
                }

                is ResultWrapper.Error -> {
                    logger.error("Login failed! ${response.debugMessage()}")
                    // Error has its own message, which is passed through as the exception text;
                    // the else branch has no such field and builds its text from debugMessage
                    // instead.
                    Result.failure(AccountException.LoginAttemptFailedException(response.message))
                }

                else -> {
                    logger.error("Login failed! ${response.debugMessage()}")
                    Result.failure(AccountException.LoginAttemptFailedException("Failed to login to account: ${response.debugMessage()}"))
                }
            }
        }

        // Same shape as login with no arguments: a response with data becomes success, and
        // anything else becomes LogoutAttemptFailedException.
        override suspend fun logout(): Result<DefaultParkingResponse> {
            logger.info("Attempting to logout of account...")
            val response = callWithRetryDefault { api.logout() }
            logger.info("Server responded to logout attempt with: ${response.debugMessage()}")
            LogSetup.ensureInitialized()
            val parkingLogger =
                when (LogType.PARKING) {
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
            response.log(parkingLogger)
            return when (response) {
                is ResultWrapper.Success.ResponseWithData -> {
                    Result.success(response.data)
                }

                is ResultWrapper.Error -> {
                    logger.error("Failed to logout! ${response.debugMessage()}")
                    Result.failure(AccountException.LogoutAttemptFailedException(response.message))
                }

                else -> {
                    logger.error("Failed to logout! ${response.debugMessage()}")
                    Result.failure(AccountException.LogoutAttemptFailedException("Failed to logout of account: ${response.debugMessage()}"))
                }
            }
        }

        // Unlike login and logout, this skips LogSetup.ensureInitialized and response.log, so the
        // response reaches the log only through debugMessage.
        override suspend fun fetchWebToken(): Result<Parking4411Token> {
            logger.info("Fetching web login token...")
            val response = callWithRetryDefault { api.webLoginToken() }
            logger.info("Server responded for fetching web login token with response: ${response.debugMessage()}")

            return when (response) {
                is ResultWrapper.Success.ResponseWithData -> {
                    logger.info("Fetched web login token successfully!")
                    // The token is the content field of the returned data, not the data object
                    // itself.
                    Result.success(response.data.content)
                }

                is ResultWrapper.Error -> {
                    logger.error("Failed to fetch web token! ${response.debugMessage()}")
                    Result.failure(AccountException.WebTokenFetchFailedException(response.message))
                }

                else -> {
                    logger.error("Failed to fetch web token! ${response.debugMessage()}")
                    // This failure uses a fixed message, so the debugMessage detail appears only
                    // in the log line above.
                    Result.failure(AccountException.WebTokenFetchFailedException("Failed to fetch web token"))
                }
            }
        }

        // Any returned data is dropped and Unit is reported, and like fetchWebToken, no
        // response.log step runs here.
        override suspend fun disableAccount(): Result<Unit> {
            logger.info("Attempting to disable account...")
            // Disable and enable go through accountApi, while login, logout and the web token go
            // through api.
            val response = callWithRetryDefault { accountApi.disable() }
            logger.info("Server responded to account disabling attempt with: ${response.debugMessage()}")
            return when (response) {
                is ResultWrapper.Success.ResponseWithData -> {
                    logger.info("Successfully disabled account!")
                    Result.success(Unit)
                }

                is ResultWrapper.Error -> {
                    logger.error("Failed to disable account: ${response.debugMessage()}")
                    Result.failure(AccountException.DisableAccountFailedException(response.message))
                }

                else -> {
                    logger.error("Failed to disable account: ${response.debugMessage()}")
                    Result.failure(AccountException.DisableAccountFailedException("Failed to disable account: ${response.debugMessage()}"))
                }
            }
        }

        // Sends only the phone number. verifyPhone calls the same enable endpoint and adds the
        // activation code and isNorsavex.
        override suspend fun activatePhoneNumber(number: FormattedPhoneNumber): Result<Unit> {
            logger.info("Attempting to enable phone number for account...")
            // ParkingEnableBody is built with one argument here and with three in verifyPhone, so
            // its code and flag parameters must have default values.
            val response = callWithRetryDefault { accountApi.enable(ParkingEnableBody(number.phoneNumber)) }
            logger.info("Server responded to activate phone number attempt with: ${response.debugMessage()}")
            LogSetup.ensureInitialized()
            val parkingLogger =
                when (LogType.PARKING) {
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
            response.log(parkingLogger)
            return when (response) {
                is ResultWrapper.Success.ResponseWithData -> {
                    // On success, the phone number is written to the info log in full.
                    logger.info("Successfully requested activation for phone number: ${number.phoneNumber}!")
                    Result.success(Unit)
                }

                is ResultWrapper.Error -> {
                    logger.error("Failed to request phone activation: ${response.debugMessage()}")
                    Result.failure(AccountException.ActivatePhoneRequestFailedException(response.message))
                }

                else -> {
                    logger.error("Failed to request phone activation: ${response.debugMessage()}")
                    Result.failure(AccountException.ActivatePhoneRequestFailedException("Failed to request phone activation: ${response.debugMessage()}"))
                }
            }
        }

        // Unlike the other methods, this when lists every ResultWrapper case with no else, so
        // adding a new case breaks compilation here, and each failure kind gets its own result:
        // server errors keep code and errorBody, local exceptions pass through unwrapped, and an
        // empty success becomes PhoneVerificationNotFoundException.
        override suspend fun verifyPhone(
            number: FormattedPhoneNumber,
            activationCode: String,
            isNorsavex: Boolean,
        ): Result<Unit> {
            logger.info("Attempting to verify phone number...")
            val response =
                callWithRetryDefault {
                    accountApi.enable(
                        ParkingEnableBody(
                            number.phoneNumber,
                            activationCode,
                            isNorsavex,
                        ),
                    )
                }
            logger.info("Server responded to phone number verfication attempt with `${response.debugMessage()}`")
            LogSetup.ensureInitialized()
            val parkingLogger =
                when (LogType.PARKING) {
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
            response.log(parkingLogger)
            return when (response) {
                is ResultWrapper.Success.ResponseWithData -> {
                    logger.info("Phone number verified successfully")
                    Result.success(Unit)
                }

                is ResultWrapper.Error -> {
                    logger.error("A server error occured while verifying phone number: ${response.code} - ${response.message} -> ${response.errorBody}")
                    // For example, an Error with code 400 yields
                    // PhoneVerificationFailedException(400, errorBody, message), so callers can
                    // inspect the status and body instead of only a text.
                    Result.failure(AccountException.PhoneVerificationFailedException(response.code, response.errorBody, response.message))
                }

                is ResultWrapper.Exception -> {
                    // The stack trace goes to standard error here, and again into the log line
                    // below as text.
                    response.exception.printStackTrace()
                    logger.error("An exception occured on our side while sending API request:\n${response.exception.stackTraceToString()}")
                    // The original exception is returned as is, not wrapped in an
                    // AccountException, so a caller that checks only for AccountException subtypes
                    // will not recognise this case.
                    Result.failure(response.exception)
                }

                is ResultWrapper.Success.EmptyResponse -> {
                    // A success with no body counts as a failure here, while ResponseWithData
                    // counts as verified whatever its body holds.
                    logger.error("Phone number verification came back empty")
                    Result.failure(AccountException.PhoneVerificationNotFoundException("Phone number verification came back empty"))
                }
            }
        }
    }
