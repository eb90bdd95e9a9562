/*
 * Suspending wrapper that asks the given loader to load its sessions.
 */
package app.parking.ui

import app.parking.ui.ParkingDetailsViewModel as ParkingSessionLoader

internal suspend fun ParkingLoadJob(loader: ParkingSessionLoader) {
    loader.loadSessions();
}
