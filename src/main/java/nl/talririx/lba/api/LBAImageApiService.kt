/*
 * Fetches LBA PNG images as raw bodies and picks the drawable folder by screen density. create
 * stores the device's density bucket in a companion field that getLBAImage uses as its default
 * size. create must therefore run before any call that omits size, or reading the lateinit field
 * throws. Each create call overwrites the bucket for every instance.
 */
package nl.talririx.lba.api

import android.content.Context
import app.network.HttpClientFactory
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface LBAImageApiService {
    @GET("img/{image_id}/drawable-{size}/{type}.png")
    suspend fun getLBAImage(
        @Path("image_id") imageId: Int,
        @Path("type") type: String,
        @Path("size") size: String = screenDensityForLBA,
    ): Response<ResponseBody>

    companion object {
        private lateinit var screenDensityForLBA: String

        fun create(
            context: Context,
            baseUrl: String,
        ): LBAImageApiService {
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientFactory.newBuilder().build())
                .baseUrl(baseUrl)
                .build()
                .create(LBAImageApiService::class.java)
                .also { screenDensityForLBA = getScreenDensityForLBA(context) }
        }

        private fun getScreenDensityForLBA(context: Context): String {
            val densityPixel = context.resources.displayMetrics.density
            // Thresholds are checked from highest down, so a density of 2.625 maps to xhdpi and
            // 1.0 maps to mdpi.
            return when {
                densityPixel >= 3.0f -> "xxhdpi"
                densityPixel >= 2.0f -> "xhdpi"
                densityPixel >= 1.5f -> "hdpi"
                else -> "mdpi"
            }
        }
    }
}
