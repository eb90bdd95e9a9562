/*
 * Turns a Context into a VehicleProfileRepository as a Function1, so it can serve as a creator,
 * and the companion holds one shared factory.
 */
package app.talvera.repository

import android.content.Context

class VehicleProfileRepositoryFactory : Function1<Context, VehicleProfileRepository> {
  companion object {

    val instance = VehicleProfileRepositoryFactory()
  }

  override fun invoke(context: Context): VehicleProfileRepository {
    return VehicleProfileRepository(context)
  }
}
