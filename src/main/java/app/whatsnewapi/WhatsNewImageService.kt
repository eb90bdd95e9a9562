package app.whatsnewapi

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** Downloads a what's-new image from the address the item gives. */
interface WhatsNewImageService {
    @GET
    suspend fun getImage(@Url url: String?): Response<ResponseBody>
}
