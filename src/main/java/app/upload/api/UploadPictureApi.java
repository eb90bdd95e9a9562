/*
 * Retrofit API with a Kotlin suspend call that POSTs a picture upload body and returns the whole
 * HTTP Response.
 */
package app.upload.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import nl.talririx.models.data.solvotix.UploadPictureBody;
import nl.talririx.models.data.solvotix.UploadPictureResponse;

public interface UploadPictureApi {

    /**
     * The header sends the body as JSON:API; with a Response return type, Retrofit returns error
     * statuses instead of throwing, so callers check isSuccessful.
     */
    @Headers("Content-type:application/vnd.api+json")
    @POST("seeded-link")
    Object uploadPicture(@retrofit2.http.Body UploadPictureBody uploadPictureBody, Continuation<? super Response<UploadPictureResponse>> continuation);
}
