/*
 * Declares a Retrofit service with two suspending calls that Gson parses into the update models.
 * One sends an action value to traffic-app.php and returns the pending update list; the other
 * fetches a revision from any URL it is given. create builds the service and picks the development
 * or production base URL from the debug state of the context.
 */
package nl.talririx.fmcore.managers.speedcam

import android.content.Context
import app.network.HttpClientFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import app.url.AppUrlProvider
import environment.Environment as AppSetup
import rge.tech.usuarios.R

interface SpeedCamUpdateApi {

  @GET("traffic-app.php")
  suspend fun getPendingUpdates(@Query("action") id: String): Response<SpeedCamPendingUpdates>

  @GET
  suspend fun getRevisionFromUrl(@Url value: String): Response<SpeedCamRevision>

  companion object {
    fun create(context: Context): SpeedCamUpdateApi {
      val builder = Retrofit.Builder()
      builder.client(HttpClientFactory.newBuilder().build())
      builder.addConverterFactory(GsonConverterFactory.create())
      // This runs before AppUrlProvider.isDebug is consulted below.
      AppSetup.ensureInitialized()
      // Development environments talk to the development backend
      builder.baseUrl(
        if (AppUrlProvider.isDebug(context)) context.getString(R.string.url_speedcam_update_dev)
        else context.getString(R.string.url_speedcam_update)
      )
      // Retrofit rejects a base URL that does not end in a slash; each call to create builds a new
      // HTTP client and service instance.
      return builder.build().create(SpeedCamUpdateApi::class.java)
    }
  }
}
