package statistics

import android.content.Context
import android.location.Location
import android.os.SystemClock
import app.config2.ReportCache
import app.location2.LocationStates
import app.location3.GeoUtils
import app.progress.PrefKeys
import app.lazy.SingletonHolder
import app.task.BaseBackgroundService
import tripstats.TripStatisticsManager
import kotlinx.coroutines.Job
import nl.talririx.fmcore.models.eventbuses.StatisticsBus

class StatisticsService(
	private val context: Context
) : BaseBackgroundService()
{

	private var lastLocation: Location? = null
	private var drivingStartTime: Long = -1
	private var pendingHighestSpeed: Int? = null

	private var sprintArmed: Boolean = false                     // 0 km/h gezien, sprint kan starten
	private var stopStartTime: Long = -1                        // ms sinds boot

	private var speedJob: Job? = null
	private var drivingJob: Job? = null

	private val lock = Any()

	override val name: String
		get() = "StatisticsService"

	override fun onStart()
	{
		storedHighestSpeed = PrefKeys.fmProHighestSpeed.getInt(context)
		// Laad bestaande 0–100 km/h-tijd en zet deze om naar ms
		bestSprintMillis = (PrefKeys.fmProZerotohundred.getFloat(context, null) * 1000).toLong()
		sessionTopSpeed = 0                    // Altijd GPS Speed, 0 bij start
		topSprintMillis = -1L

		lastLocation = null
		drivingStartTime = -1

		// Real-time fixes drive top speed and sprint timing; 25 m fixes drive distance, driving
		// time and flushing the pending highest speed.
		addSubscription(LocationStates.getRealTimeLocation().subscribe { location -> SpeedUpdateCoroutine(location).invokeSuspend() })
		addSubscription(LocationStates.getLocation25M().subscribe { location -> DrivingStateCoroutine(location).invokeSuspend() })
	}

	override fun onStop()
	{
		unsubscribeToAll()

		lastLocation = null
		drivingStartTime = -1

		speedJob?.cancel()
		drivingJob?.cancel()
	}

	inner class SpeedUpdateCoroutine(private val location: Location)
	{
		fun invokeSuspend()
		{
			// Fixes without speed or accuracy, or less accurate than 15 m, are skipped entirely,
			// so they neither arm nor finish a sprint.
			if (location.hasSpeed() && location.hasAccuracy() && location.accuracy <= 15.0f)
			{
				val speedKmh = GeoUtils.speedKmh(location).toInt()

				// NB: hoogste snelheid niet direct naar SharedPreferences!  Pending-data wacht op DrivingStateCoroutine.

				// Onrealistische waarden (GPS-artefacten) negeren
				if (speedKmh >= 0 && speedKmh < 500)
				{
					// ----- Hoogste snelheid lokaal bijhouden -----
					if (speedKmh > storedHighestSpeed)
					{
						storedHighestSpeed = speedKmh
						// Kept in memory only; DrivingStateCoroutine writes it once speed drops
						// below it, so a climbing top speed costs one write.
						pendingHighestSpeed = speedKmh
					}
					// ----- Hoogste snelheid sinds start van de service -----
					if (speedKmh > sessionTopSpeed)
					{
						sessionTopSpeed = speedKmh
						val manager = TripStatisticsManager.instance
						synchronized(manager) {
							TripStatisticsManager.tripData.topSpeed = speedKmh
							manager.saveTripData(context, false)
						}
					}
				}

				// ---- 0–100 km/h sprint ----
				val now = SystemClock.elapsedRealtime()
				// Holds junk while stopStartTime is -1, but is only read when sprintArmed is true,
				// and arming always sets stopStartTime.
				val elapsedAtStop = now - stopStartTime

				if (speedKmh == 0)
				{
					// Voertuig staat stil: arm de sprint en reset timer
					sprintArmed = true
					// Every 0 km/h fix restarts the timer, so the sprint is timed from the last
					// standstill fix.
					stopStartTime = now
				}
				else if (sprintArmed)
				{
					// Vroegtijdig disarm bij te lange stilstand
					if (elapsedAtStop > SPRINT_WINDOW_MS)
					{
						sprintArmed = false
						stopStartTime = -1L
					}
					else if (speedKmh >= 100)
					{
						// Drempels voor sprint
						val bestThreshold = if (bestSprintMillis < 2000) SPRINT_WINDOW_MS else bestSprintMillis
						val topThreshold = if (topSprintMillis < 2000) SPRINT_WINDOW_MS else topSprintMillis
						val elapsed = now - stopStartTime

						// Beste sprint-tijd
						if (elapsed in 2000 until bestThreshold)
						{
							bestSprintMillis = elapsed
							PrefKeys.fmProZerotohundred.putFloat2(context, elapsed / 1000f)
							StatisticsBus.getBusSprintChanged().post(elapsed)
						}

						// Top sprint sinds start van de service
						if (elapsed in 2000 until topThreshold)
						{
							topSprintMillis = elapsed
							val manager = TripStatisticsManager.instance
							synchronized(manager) {
								TripStatisticsManager.tripData.topSprintMilliseconds = elapsed
								manager.saveTripData(context, false)
							}
						}

						// Reset na sprint
						sprintArmed = false
						// Disarmed even when no record was beaten, so a new 0 km/h fix is needed
						// before the next sprint is timed.
						stopStartTime = -1L
					}
				}
				// Als speedKmh > 0 maar niet geïnitieerd én geen sprint armed: doe niets
			}
		}
	}

	inner class DrivingStateCoroutine(private val location: Location)
	{
		fun invokeSuspend()
		{
			// Serialises the 25 m updates that read and reset lastLocation, drivingStartTime and
			// the pending speed.
			synchronized(lock) {
				if (ReportCache.driveState.isDriving) {
					// Tijd rijden
					if (drivingStartTime > 0) {
						// Adds only the time since the previous 25 m fix; the first fix after
						// driving starts just sets the baseline.
						val elapsed = SystemClock.elapsedRealtime() - drivingStartTime
						TripStatisticsManager.onTimeDriven(context, elapsed)
					}
					// Afstand rijden
					lastLocation?.let {
						val distance = location.distanceTo(it)
						TripStatisticsManager.onMetersDriven(context, distance)
					}
					// Baselines move every fix, so time and distance accumulate as increments
					// between consecutive fixes.
					lastLocation = location
					drivingStartTime = SystemClock.elapsedRealtime()
				} else {
					// While not driving the baselines are cleared, so a stop is never counted as
					// time or distance.
					lastLocation = null
					drivingStartTime = -1
				}

				// Pending highest speed opslaan zodra de snelheid eronder zakt
				pendingHighestSpeed?.let { pending ->
					val currentSpeed = GeoUtils.speedKmh(location)
					// Flushed only once the current speed is below the pending value, after the
					// peak has passed.
					if (currentSpeed < pending) {
						val highestSpeed = pending // lokaal opslaan vóór null maken
						pendingHighestSpeed = null
						PrefKeys.fmProHighestSpeed.putInt2(highestSpeed, context)
						StatisticsBus.getBusHighestSpeedChanged().post(highestSpeed)
					}
				}
			}
		}
	}

	/**
	 * These vars live in the companion, so all instances share them and they outlive onStop;
	 * onStart reloads or resets them.
	 */
	companion object : SingletonHolder<StatisticsService>(StatisticsServiceConstructor.constructorReference)
	{
		// Maximale tijd tussen stilstand en 100 km/h
		private const val SPRINT_WINDOW_MS = 60_000L

		var storedHighestSpeed = 0 // persistent hoogste waarde
		var bestSprintMillis = -1L // sneller = lagere ms
		var sessionTopSpeed = 0 // hoogste GPS Speed sinds start van de service
		var topSprintMillis = -1L // sneller = lagere ms sinds start van de service
	}
}
