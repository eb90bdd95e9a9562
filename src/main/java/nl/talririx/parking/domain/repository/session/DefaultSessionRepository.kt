package nl.talririx.parking.domain.repository.session

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.network.retry.safeApiCallWithBackoff
import app.network.retry.safeApiCall
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.logging.LogTags as LogOutputs
import app.logsetup.LogSetup
import app.logtype.LogType
import nl.talririx.fmcore.models.data.sealed.ResultWrapper
import nl.talririx.parking.data.api.ParkingApiService
import nl.talririx.parking.data.database.ParkingDatabase
import nl.talririx.parking.data.database.session.dao.SessionDao
import nl.talririx.parking.data.database.session.dao.SessionDetailsDao
import nl.talririx.parking.data.database.session.mediator.SessionRemoteMediator
import nl.talririx.parking.domain.model.Customer
import nl.talririx.parking.domain.model.LicensePlate
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.session.SessionException
import nl.talririx.parking.domain.util.Logger
import org.joda.time.DateTime

/**
 * Combines the 4411 API with the local database. After each successful network write, the stored
 * copy is read back or re-inserted, so the database stays the source for observers.
 */
internal class DefaultSessionRepository @Inject constructor(
  val api: ParkingApiService,
  private val dao: SessionDao,
  private val db: ParkingDatabase,
  private val sessionDetailsDao: SessionDetailsDao,
) : SessionRepository {

  /**
   * Inserts a [session] into the local database, including any details returned from 4411.
   * Returns the row id in the database of the [session]
   *
   * @param session the session to insert
   */
  override suspend fun insert(session: Parking4411Session) = withContext(Dispatchers.IO) {
    val rowId = dao.insert(session)

    // The details row gets the 4411 id of its session so it can be joined back. It is inserted
    // after the session itself.
    session.details?.also { sessionDetails ->
      sessionDetailsDao.insert(sessionDetails.copy(sessionId = session.id))
    }

    return@withContext rowId.toInt()
  }

  /**
   * Inserts a list of [sessions] into the local database, including any details returned from 4411.
   * Returns the row id in the database of each session
   *
   * @param sessions the sessions to insert
   */
  override suspend fun insert(sessions: List<Parking4411Session>) = dao
    .insert(sessions)
    .map(Long::toInt)
    .also {
      sessionDetailsDao.insert(
        buildList {
          // Details are linked by the 4411 session id, not by the row id that dao.insert returns.
          // Sessions without details add nothing, so this list can be shorter than sessions.
          sessions.forEachIndexed { i, session ->
            session.details?.also { details ->
              add(details.copy(sessionId = sessions[i].id))
            }
          }
        },
      )
    }

  /**
   * Deletes all sessions from the local database
   */
  override suspend fun deleteAll() = dao.clearSessions()

  /**
   * Fetches any (locally) running parking sessions
   *
   * @return the running parking sessions
   */
  override suspend fun fetchRunningSessions(): List<Parking4411Session> = dao
    .getRunning()
    .map(::Parking4411Session)

  /**
   * Fetch a session directly from 4411, and save it into the local database if successful.
   *
   * @param sessionId the id of the session to fetch
   */
  override suspend fun fetchSession(sessionId: Int): Flow<Result<Parking4411Session>> {
    // The network call and the database insert both run on the IO dispatcher.
    return withContext(Dispatchers.IO) {
      val response = safeApiCall { api.getSession(sessionId) }
      when (response) {
        is ResultWrapper.Success.ResponseWithData -> {
          // The result is read back from the database by row id, not taken from the response, so
          // callers see what was actually stored.
          val rowId = insert(response.data.content)
          getByRowId(rowId)
            .map { session ->
              runCatching {
                // A null row means the insert did not produce a readable session. This is reported
                // as a failure value, not thrown.
                session ?: throw SessionException.SessionStoredIncorrectlyException(
                  sessionId = sessionId,
                )
              }
            }
        }
        is ResultWrapper.Success.EmptyResponse -> flowOf(
          runCatching { throw SessionException.SessionNotFoundException("Response came back empty") },
        )
        is ResultWrapper.Error -> flowOf(
          runCatching {
            // Every non-success branch emits a single failed Result, so collectors never see an
            // exception thrown from the flow.
            with(response) {
              throw SessionException.SessionFetchFailedException(
                code,
                errorBody,
                message,
              )
            }
          },
        )
        is ResultWrapper.Exception -> flowOf(
          runCatching {
            with(response) {
              throw response.exception
            }
          },
        )
      }
    }
  }

  /**
   * RemoteMediator is an experimental Paging API and requires this opt-in.
   */
  @OptIn(ExperimentalPagingApi::class)
  override fun fetchSessionHistory(
    since: DateTime,
    page: Int,
    pageSize: Int,
  ): Flow<PagingData<Parking4411Session>> {
    // Pager calls this factory for every new generation and needs a fresh PagingSource each time,
    // so it must not return a cached instance.
    val dbSource = { dao.getAllPaginated() }
    return Pager(
      config = PagingConfig(pageSize = pageSize, enablePlaceholders = false),
      initialKey = 1,
      remoteMediator = SessionRemoteMediator(db, api, since),
      pagingSourceFactory = dbSource,
    )
      .flow
      .map { pagingData ->
        pagingData.map(::Parking4411Session)
      }
  }

  /**
   * Get all sessions from the local database
   *
   * @return the sessions
   */
  override suspend fun getAll(): Flow<List<Parking4411Session>> = dao
    .getAll()
    .map { it.map(::Parking4411Session) }

  /**
   * Get a session from the local database by it's 4411 [id]
   *
   * @param [id] the 4411 id of the session
   */
  override suspend fun getById(id: Int): Flow<Parking4411Session?> = dao
    .getById(id)
    .map { it?.let(::Parking4411Session) }

  /**
   * Get a session from the local database by it's [rowId]
   *
   * @param [rowId] the row id of the session
   */
  override suspend fun getByRowId(rowId: Int): Flow<Parking4411Session?> = dao
    .getByRowId(rowId)
    .map { it?.let(::Parking4411Session) }

  /**
   * Get the running parking sessions.
   *
   * This function returns the database entries with status == RUNNING. It is the simpler fetch of the
   * two since there is no network involved, but could potentially be out-of-sync with the server. To
   * get the running sessions directly from the server, use the suspend observeRunningSessions()
   * function.
   */
  override fun getRunningSessions(): Flow<List<Parking4411Session>> = dao
    .observeRunning()
    .map { list -> list.map { it.let(::Parking4411Session) } }

  /**
   * Get the running parking sessions.
   *
   * This function makes a network request to check if there are any running parking sessions. This is the
   * only function that returns actively running sessions, the getRunningSession() function might return some
   * sessions as running that actually aren't anymore.
   */
  override suspend fun observeRunningSessions(): Flow<List<Parking4411Session>> = withContext(Dispatchers.IO) {
    val response = safeApiCall { api.observeRunningParkingSessions() }
    // An EmptyResponse is treated as "no running sessions", not as an error.
    val result: Result<List<Parking4411Session>> = when (response) {
      is ResultWrapper.Success.ResponseWithData -> Result.success(response.data.content)
      is ResultWrapper.Error -> Result.failure(
        SessionResponseException(response.code, response.errorBody, response.message),
      )
      is ResultWrapper.Exception -> Result.failure(response.exception)
      is ResultWrapper.Success.EmptyResponse -> Result.success(emptyList())
    }
    // On failure the exception is handed off and an empty flow is returned, which completes
    // without emitting. Calling first() on it throws NoSuchElementException.
    if (result.isFailure) {
      result.exceptionOrNull()?.let { exception -> FirebaseCrashlytics.getInstance().recordException(exception) }
      return@withContext emptyFlow()
    }
    val sessions = result.getOrThrow()
    // An empty list emits one empty list, so first() still returns, and no insert or lookup runs
    // with no ids.
    if (sessions.isEmpty()) return@withContext flowOf(emptyList())
    // Row ids from the insert keep the input order and are used to read back the stored rows.
    insert(sessions)
      .map(Int::toLong)
      .let(dao::getByRowIds)
      .map { rows -> rows.map(::Parking4411Session) }
  }

  /**
   * Start a parking session.
   */
  override suspend fun startSession(
    customer: Customer,
    plate: LicensePlate,
    location: Parking4411Location,
    country: String,
  ): Result<Parking4411Session> {
    logger.info(
      """Attempting to start parking session in parking zone ${location.code}, in country $country, for customer ${customer.number} with license plate ${plate.licensePlate}""",
    )
    return safeApiCall {
      api.startSession(
        customer.number,
        plate.licensePlate,
        location.code,
        country,
      )
    }
      .apply {
        logger.info("Server responded to start parking session attempt with: '${debugMessage()}'")
        LogSetup.prepare()
        // Pick the slf4j logger for parking logs
        log(
          when (LogType.PARKING) {
            LogType.DEFAULT -> LogOutputs.defaultLogger
            LogType.NAVIGATION -> LogOutputs.navigationLogger
            LogType.CITS -> LogOutputs.citsLogger
            LogType.WDW -> LogOutputs.wdwLogger
            LogType.DATA_USAGE -> LogOutputs.dataUsageLogger
            LogType.NOTIFICATION -> LogOutputs.notificationLogger
            LogType.TALRIRIX_DEVICE -> LogOutputs.deviceLogger
            LogType.LOCATION_UPDATES -> LogOutputs.locationUpdatesLogger
            LogType.PARKING -> LogOutputs.parkingLogger
            LogType.WHATS_NEW -> LogOutputs.whatsNewLogger
            LogType.MEMORY -> LogOutputs.memoryLogger
            LogType.AUTOSTART -> LogOutputs.autostartLogger
            LogType.REPORTS_AHEAD -> LogOutputs.reportsAheadLogger
          },
        )
      }.let {
        // An EmptyResponse gives no session, so the running sessions are fetched from the server
        // and matched by license plate.
        when (it) {
          is ResultWrapper.Success.ResponseWithData -> it.data.content.also { newSession ->
            withContext(Dispatchers.IO) {
              // The new session is stored on IO before it is returned as success.
              insert(newSession)
            }
          }.let(Result.Companion::success)
          is ResultWrapper.Success.EmptyResponse -> (observeRunningSessions().firstOrNull()
            ?: return Result.failure(SessionException.SessionNotStartedException("Running session could not be found")))
            .filter { session ->
              session.details?.licensePlate == plate.licensePlate
            }
            .run {
              // No match means the start could not be confirmed.
              if (isEmpty())
                return Result.failure(
                  SessionException.SessionNotStartedException("Running session could not be found"),
                )
              // A single match is stored and returned without sorting.
              if (size == 1) {
                insert(first())
                return Result.success(first())
              }
              this
            }
            .maxByOrNull { it.timeStart }
            .let {
              // The lambda returns a failure from startSession instead of throwing. The empty case
              // has already returned above.
              requireNotNull(it) {
                return Result.failure(
                  SessionException.SessionNotStartedException("Running session could not be found"),
                )
              }
            }
            .also { session ->
              insert(session)
            }
            .let(Result.Companion::success)
          is ResultWrapper.Error -> Result.failure(
            SessionException.SessionStartFailedException(
              it.code,
              it.errorBody,
              it.message,
            ),
          )
          is ResultWrapper.Exception -> Result.failure(it.exception)
        }
      }
  }

  /**
   * Stop an existing parking session.
   */
  override suspend fun stopSession(session: Parking4411Session): Result<Parking4411Session> {
    logger.info("Attempting to stop parking session ${session.id} for customer ${session.customer}")
    LogSetup.prepare()
    return safeApiCallWithBackoff(
      // Pick the slf4j logger for parking logs
      when (LogType.PARKING) {
        LogType.DEFAULT -> LogOutputs.defaultLogger
        LogType.NAVIGATION -> LogOutputs.navigationLogger
        LogType.CITS -> LogOutputs.citsLogger
        LogType.WDW -> LogOutputs.wdwLogger
        LogType.DATA_USAGE -> LogOutputs.dataUsageLogger
        LogType.NOTIFICATION -> LogOutputs.notificationLogger
        LogType.TALRIRIX_DEVICE -> LogOutputs.deviceLogger
        LogType.LOCATION_UPDATES -> LogOutputs.locationUpdatesLogger
        LogType.PARKING -> LogOutputs.parkingLogger
        LogType.WHATS_NEW -> LogOutputs.whatsNewLogger
        LogType.MEMORY -> LogOutputs.memoryLogger
        LogType.AUTOSTART -> LogOutputs.autostartLogger
        LogType.REPORTS_AHEAD -> LogOutputs.reportsAheadLogger
      },
    ) {
      // The stop endpoint takes the session id as a string.
      api.stopSession(session.id.toString())
    }
      .apply {
        logger.info("Server responded to stop parking session attempt for ${session.id} with response: ${debugMessage()}")
        LogSetup.prepare()
        log(
          when (LogType.PARKING) {
            LogType.DEFAULT -> LogOutputs.defaultLogger
            LogType.NAVIGATION -> LogOutputs.navigationLogger
            LogType.CITS -> LogOutputs.citsLogger
            LogType.WDW -> LogOutputs.wdwLogger
            LogType.DATA_USAGE -> LogOutputs.dataUsageLogger
            LogType.NOTIFICATION -> LogOutputs.notificationLogger
            LogType.TALRIRIX_DEVICE -> LogOutputs.deviceLogger
            LogType.LOCATION_UPDATES -> LogOutputs.locationUpdatesLogger
            LogType.PARKING -> LogOutputs.parkingLogger
            LogType.WHATS_NEW -> LogOutputs.whatsNewLogger
            LogType.MEMORY -> LogOutputs.memoryLogger
            LogType.AUTOSTART -> LogOutputs.autostartLogger
            LogType.REPORTS_AHEAD -> LogOutputs.reportsAheadLogger
          },
        )
      }
      .run {
        when (this) {
          is ResultWrapper.Success.ResponseWithData -> {
            logger.info(data.content.summaryString())
            insert(data.content)
            Result.success(data.content)
          }

          is ResultWrapper.Success.EmptyResponse -> {
            // In the case that this response came back empty, get an updated parking session from the server
            // using the id passed in to the stop request operation.
            fetchSession(session.id).first().getOrElse {
              // return@run makes this failure the result of stopSession.
              return@run Result.failure(it)
            }.also { s ->
              with(s) {
                // Only the status "stopped" counts as a successful stop. Any other status is a
                // failure, even though fetchSession has already stored that session.
                when (status) {
                  "stopped" -> insert(this)
                  else -> return@run Result.failure(
                    SessionException.StoppedSessionNotFoundException(
                      "Stopping session came back empty, and the 4411 backend has its status as: ${s.status}",
                    ),
                  )
                }
              }
            }.let(Result.Companion::success)
          }

          is ResultWrapper.Error -> Result.failure(
            SessionException.SessionStopFailedException(
              code,
              errorBody,
              message,
            ),
          )

          is ResultWrapper.Exception -> Result.failure(exception)
        }
      }
  }

  /**
   * Failure returned by the backend while fetching the running sessions.
   */
  class SessionResponseException(
    code: Int,
    errorBody: String?,
    override val message: String,
  ) : Exception()

  companion object {
    private const val TAG = "[DefaultSessionRepository]"
    private val logger = Logger.apply { TAG = this@Companion.TAG }
  }
}
