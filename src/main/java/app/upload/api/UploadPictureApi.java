package app.upload.api;

import kotlin.coroutines.Continuation;

import i90.c0_2;

import l90.k;
import l90.o_2;

import nl.talririx.models.data.solvotix.UploadPictureBody;
import nl.talririx.models.data.solvotix.UploadPictureResponse;

public interface UploadPictureApi {

    /**
     * Body and content type are fixed here; the result is delivered through the continuation
     * argument.
     */
    @k("Content-type:application/vnd.api+json")
    @o_2("seeded-link")
    Object uploadPicture(@l90.a_2 UploadPictureBody uploadPictureBody, Continuation<? super c0_2<UploadPictureResponse>> continuation);
}
