/*
 * Exposes the VehicleProfileStore constructor, which takes a Context, as the creator passed to its
 * singleton holder.
 */
package app.vehicle

object VehicleProfileFactory {
  val FACTORY = ::VehicleProfileStore
}
