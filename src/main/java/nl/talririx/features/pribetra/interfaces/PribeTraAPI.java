package nl.talririx.features.pribetra.interfaces;

import kotlin.coroutines.Continuation;

import i90.c0_2;

import java.util.List;

import l90.f_2;
import l90.s;

import nl.talririx.features.pribetra.models.data.PribeTra;

/**
 * Each {placeholder} in the path has a parameter annotated with the same name.
 */
public interface PribeTraAPI {
    String DATE_FORMAT_PATTERN = "YYYY-MM-dd";
    /**
     * Companion refers to the single shared Holder instance.
     */
    Holder Companion = Holder.INSTANCE;

    /**
     * Retrieve pribetra items
     */
    @f_2("speedtrap_history/{country_code}/{date}")
    Object getMidaLix(@s("country_code") String countryCode, @s("date") String date,
            Continuation<? super c0_2<List<PribeTra>>> continuation);

    final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
