/*
 * Keeps a customer's license plates in step between the parking server and a local database. Each
 * server call runs through callWithRetry, and its wrapped result (data, empty, error or exception)
 * is turned into a Kotlin Result. Local rows change in response to the server only after a
 * successful delete or fetch. Reads are DAO Flows mapped to domain plates, and the most recently
 * used plate and country are derived from that same getAll stream. Local writes upsert mapped
 * entities, and update stamps the current time as lastUsed.
 */
package nl.talririx.parking.domain.repository.license_plate

import comparison.maxOfNullable
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import app.logging.LogTags as LogTypeLoggers
import app.logsetup.LogSetup
import app.logtype.LogType
import app.network.retry.callWithRetry
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.sealed.ResultWrapper.Error
import nl.talririx.fmcore.models.data.sealed.ResultWrapper.Exception
import nl.talririx.fmcore.models.data.sealed.ResultWrapper.Success
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.license_plate.dao.LicensePlateDao
import nl.talririx.parking.data.model.Parking4411LicensePlateDto
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.LicensePlateNew
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.customer.CustomerException
import nl.talririx.parking.domain.model.license_plate.LicensePlateException
import nl.talririx.parking.domain.util.Logger
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Its only instance state is the injected DAO and API service; logging goes through the
 * companion's shared Logger.
 */
class DefaultLicensePlateRepository @Inject constructor(
  private val dao: LicensePlateDao,
  private val api: ParkingApiService,
) : LicensePlateRepository {
  /**
   * Only the server is changed here; no local row is written. The country index becomes an
   * upper-cased country code before it is sent.
   */
  override suspend fun addLicensePlate(customer: Customer, plate: LicensePlate, phoneNumber: String?): Result<Unit> {
    logger.info("Attempting to add license plate `$plate`")

    val result = callWithRetry {
      api.addLicensePlate(
        customerNumber = customer.number,
        licenseplate = plate.licensePlate,
        country = UserCountries.getCountryCode(plate.country).uppercase(
          Locale.ROOT
        ),
        phone = phoneNumber
      )
    }

    logger.info("Server responded to add license plate `$plate` attempt with response: ${result.debugMessage()}")

    if (result is Success.ResponseWithData) {
      logger.info("Successfully added license plate `$plate` to customer `${customer.number}`!")
    } else {
      logger.error("Failed to add license plate `$plate` to customer `${customer.number}`! Server responded with ${result.resultCode} - ${result.debugMessage()}")
    }


    // Both success variants count as success, so a reply with no body still adds the plate.
    return when (result) {
      is Success.ResponseWithData -> Result.success(Unit)

      is Success.EmptyResponse -> Result.success(Unit)

      is Error -> Result.failure(
        LicensePlateException.AddLicensePlateFailedException(
          code = result.code,
          errorBody = result.errorBody,
          message = result.message
        )
      )

      is Exception -> Result.failure(result.exception)
    }
  }

  /**
   * take(1) ends collection after the first snapshot, so plates inserted later are not deleted.
   * Each plate is mapped back to an entity and deleted one by one; the server is not contacted.
   */
  override suspend fun deleteAll() {
    getAll().take(1).collectLatest { list ->
      list.forEach { plate ->
        dao.delete(entityMapper.mapToEntity(plate))
      }
    }
  }

  override suspend fun deleteLicensePlate(
    customer: Customer,
    licensePlate: String
  ): Result<Unit> {

    logger.info("Attempting to delete license plate `$licensePlate`")

    val result = callWithRetry {
      api.deleteLicencePlate(
        customerNumber = customer.number,
        licensePlate = licensePlate
      )
    }

    logger.info("Server responded to delete license plate `$licensePlate` attempt with response: ${result.debugMessage()}")

    // The local row is removed only after the server accepts the delete; on Error or Exception the
    // stored plate stays.
    return when (result) {
      is Success.ResponseWithData -> {
        dao.deleteByLicensePlateNumber(licensePlate)
        Result.success(Unit)
      }

      is Success.EmptyResponse -> {
        dao.deleteByLicensePlateNumber(licensePlate)
        Result.success(Unit)
      }

      is Error -> Result.failure(
        LicensePlateException.DeleteLicensePlateFailedException(
          code = result.code,
          errorBody = result.errorBody,
          message = result.message
        )
      )

      is Exception -> Result.failure(result.exception)
    }
  }

  override suspend fun fetchLicensePlates(customer: Customer): Result<List<LicensePlateNew>> {

    logger.info("Fetching license plates for customer number ${customer.number}...")
    val result = callWithRetry { api.licensePlatesNew(phoneNumber = customer.number) }
    logger.info("Server responded for ${customer.number} with response: ${result.debugMessage()}")

    // Pick the slf4j logger that belongs to the parking log type
    LogSetup.ensureInitialized()
    // logType is fixed to PARKING, so the when always yields parkingLogger. Because the when has
    // no else branch, it must name every LogType entry, and a new entry needs a branch here before
    // this compiles.
    val logType = LogType.PARKING
    val logTypeLogger: org.slf4j.Logger = when (logType) {
      LogType.DEFAULT -> LogTypeLoggers.defaultLogger
      LogType.NAVIGATION -> LogTypeLoggers.navigationLogger
      LogType.CITS -> LogTypeLoggers.citsLogger
      LogType.WDW -> LogTypeLoggers.wdwLogger
      LogType.DATA_USAGE -> LogTypeLoggers.dataUsageLogger
      LogType.NOTIFICATION -> LogTypeLoggers.notificationLogger
      LogType.TALRIRIX_DEVICE -> LogTypeLoggers.deviceLogger
      LogType.LOCATION_UPDATES -> LogTypeLoggers.locationUpdatesLogger
      LogType.PARKING -> LogTypeLoggers.parkingLogger
      LogType.WHATS_NEW -> LogTypeLoggers.whatsNewLogger
      LogType.MEMORY -> LogTypeLoggers.memoryLogger
      LogType.AUTOSTART -> LogTypeLoggers.autostartLogger
      LogType.REPORTS_AHEAD -> LogTypeLoggers.reportsAheadLogger
    }
    result.log(logTypeLogger)

    // Both success kinds become a success list (empty for EmptyResponse), so the save step below
    // runs for either one.
    val content = when (result) {

      is Success.ResponseWithData -> {

        logger.info("License plates for customer ${customer.number} found!\n${result.data.content}")

        Result.success(result.data.content)
      }

      is Success.EmptyResponse -> {

        logger.info("License plates for customer ${customer.number} found, but was empty!")

        Result.success(emptyList())
      }

      is Error -> Result.failure(
        CustomerException.FetchLicensePlateFailedException(
          code = result.code,
          errorBody = result.errorBody,
          message = result.message
        )
      )

      is Exception -> Result.failure(result.exception)
    }

    // The return inside onFailure leaves fetchLicensePlates at once, so the database is untouched
    // on failure.
    content.onFailure {
      return Result.failure(it)
    }.onSuccess { list ->
      withContext(Dispatchers.IO) {
        // Save to db
        dao.upsert(
          list.map { item ->
            val raw = getRaw(
              licensePlate = item.vehicle.licensePlate,
              country = UserCountries.fromCountryCode(item.vehicle.country)
            )
            // Country falls back to "NL" when the server sends none. lastUsed combines the server
            // value with the stored row's value through maxOfNullable, so a use recorded locally
            // is not simply overwritten by the server's value.
            Parking4411LicensePlateDto(
              number = item.vehicle.licensePlate,
              name = item.name,
              country = item.vehicle.country ?: "NL",
              isCompanyCar = item.isCompanyCar,
              lastUsed = maxOfNullable(
                item.lastUsed,
                raw?.lastUsed
              )
            )
          }
        )
      }

      // The returned plates are mapped from the server list with LicensePlateEntityMapperNew, not
      // re-read from the database after the upsert.
      return Result.success(LicensePlateEntityMapperNew.mapFromEntityList(list))
    }

    return Result.failure(IllegalStateException("License plate result can't be neither success nor failure, something went wrong here $content"))
  }

  /**
   * The country index is turned into its country code, which together with the plate number forms
   * the lookup key.
   */
  override suspend fun get(licensePlate: String, country: Int): Flow<LicensePlate?> {
    return dao.getByIdFlow(
      licensePlate,
      UserCountries.getCountryCode(country)
    ).map {
      entityMapper.mapFromEntity(entity = it)
    }
  }

  /**
   * distinctUntilChanged drops an emission whose mapped list equals the previous one under
   * LicensePlate equality. A write that leaves the mapped plates unchanged therefore does not wake
   * collectors.
   */
  override fun getAll(): Flow<List<LicensePlate>> {
    return dao.getAll().map {
      entityMapper.mapFromEntityList(it)
    }.distinctUntilChanged()
  }

  override suspend fun getByName(name: String): Flow<List<LicensePlate>> {
    return dao.getByName(name).map {
      entityMapper.mapFromEntityList(it)
    }
  }

  /**
   * Emits 0 whenever no plate is stored.
   */
  override suspend fun getMostRecentlyUsedCountry(): Flow<Int> {
    return getMostRecentlyUsedLicensePlate().map {
      it?.country ?: 0
    }
  }

  /**
   * Plates are sorted by lastUsed in descending order. compareValues ranks null lowest, so plates
   * that were never used come last. For lastUsed values null, t1 and t2 with t1 before t2, the
   * plate with t2 is emitted. sortedWith is stable, so ties keep DAO order.
   */
  override fun getMostRecentlyUsedLicensePlate(): Flow<LicensePlate?> {
    return getAll().map { licensePlates ->
      licensePlates.sortedWith { o1, o2 ->
        compareValues(
          o2.lastUsed,
          o1.lastUsed
        )
      }.firstOrNull()
    }
  }

  /**
   * A synchronous DAO read with no Flow. fetchLicensePlates calls it inside its Dispatchers.IO
   * block.
   */
  fun getRaw(licensePlate: String, country: Int): Parking4411LicensePlateDto? {
    return dao.getById(licensePlate, UserCountries.getCountryCode(country))
  }

  /**
   * The plate's own lastUsed is kept. update, by contrast, overwrites it with the current time.
   */
  override suspend fun insert(plate: LicensePlate) {
    val entity = entityMapper.mapToEntity(plate)
    dao.upsert(entity)
  }

  /**
   * Each plate is upserted by its own call, so the list is not written as one batch.
   */
  override suspend fun insertAll(list: List<LicensePlate>) {
    list.forEach { insert(it) }
  }

  override suspend fun licensePlateToggleNorsavex(
    vehicleId: String,
    isEnabled: Boolean
  ): Result<Unit> {
    logger.info("Toggling vehicle ID $vehicleId for norsavex...")
    val result = callWithRetry { api.licensePlateNorsavex(vehicleId = vehicleId, enabled = isEnabled) }
    logger.info("Server responded for $vehicleId with response: ${result.debugMessage()}")

    return when (result) {
      is Success.ResponseWithData -> {
        // A null status gives null in 200..299, which is false, so it falls through to the text
        // check. Code 204 succeeds. A non-2xx status whose text equals the ANPR payment-method
        // message gets its own exception.
        if (result.data.status?.code in 200..299) {
          Result.success(Unit)
        } else if (result.data.status?.text == Parking4411Error.ANPRSubscriptionNotAllowedForPaymentMethod.message) {
          Result.failure(
            LicensePlateException.AnprSubscriptionNotAllowedBecauseOfPaymentmethod(
              result.data.status?.text.orEmpty()
            )
          )
        } else {
          // Any other status is reported as an add failure carrying only result.code, with no body
          // and an empty message.
          Result.failure(
            LicensePlateException.AddLicensePlateFailedException(
              code = result.code,
              errorBody = null,
              message = ""
            )
          )
        }
      }

      is Success.EmptyResponse -> {
        // An empty reply is treated as a successful toggle.
        Result.success(Unit)
      }

      is Error -> Result.failure(
        LicensePlateException.AddLicensePlateFailedException(
          code = result.code,
          errorBody = result.errorBody,
          message = result.message
        )
      )

      is Exception -> Result.failure(result.exception)
    }
  }

  override suspend fun update(plate: LicensePlate) {
    // Stamping lastUsed with the current time moves this plate to the front of
    // getMostRecentlyUsedLicensePlate.
    val entity = entityMapper.mapToEntity(plate.copy(lastUsed = Date()))
    dao.upsert(entity)
  }

  override suspend fun updateAll(list: List<LicensePlate>) {
    list.forEach { update(it) }
  }

  companion object {
    private const val TAG = "[DefaultLicensePlateRepository]"

    /**
     * Each access sets the global Logger.TAG to this class's tag before returning Logger, so a log
     * line is tagged with whichever class last read its logger.
     */
    private val logger: Logger
      get() {
        Logger.TAG = TAG
        return Logger
      }
  }

  /**
   * Used for every database conversion except the fetch result, which uses
   * LicensePlateEntityMapperNew.
   */
  internal val entityMapper = LicensePlateEntityMapper

}
