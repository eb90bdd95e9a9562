package app.fuel3

/**
 * Why the fuel stations could not be loaded, as [FuelViewModel.error] publishes it.
 */
class FuelLoadingError : Exception()
