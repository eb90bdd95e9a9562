package nl.talririx.fmcore.managers.test

import android.content.Context
import app.analytics.SharedStore

/**
 * Applies the given speed to the alert service
 *
 * @param context to apply the tas
 * @param speed the current speed in km/h
 */
internal suspend fun applySpeed(context: Context, speed: Int) = SharedStore.mapLibreConfiguration.getAlertService(context).startSimulation(speed)
