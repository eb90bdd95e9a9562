/*
 * Exposes the CountryDetector constructor as a function reference.
 */
package app.settings4

object EnvironmentalZoneFactory {
  val FACTORY = ::CountryDetector
}
