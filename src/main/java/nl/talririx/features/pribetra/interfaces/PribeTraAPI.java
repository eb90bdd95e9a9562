/*
 * Retrofit interface for the speedtrap_history endpoint, with country code and date as path
 * segments. Seen from Java, getMidaLix is a Kotlin suspend function: it takes a trailing
 * Continuation and yields the Response of a PribeTra list.
 */
package nl.talririx.features.pribetra.interfaces;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

import nl.talririx.features.pribetra.models.data.PribeTra;

public interface PribeTraAPI {
    /**
     * Four-digit year, then two-digit month and day, separated by dashes.
     */
    String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    Holder Companion = Holder.INSTANCE;

    /**
     * Retrieve pribetra items
     */
    @GET("speedtrap_history/{country_code}/{date}")
    Object getMidaLix(@Path("country_code") String countryCode, @Path("date") String date,
            Continuation<? super Response<List<PribeTra>>> continuation);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
