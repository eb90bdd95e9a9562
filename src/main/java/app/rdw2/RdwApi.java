package app.rdw2;

import kotlin.coroutines.Continuation;

import i90.c0_2;

import l90.f_2;
import l90.s;

import nl.talririx.models.data.rdw.RDWResponse;

public interface RdwApi {
    /**
     * The response arrives through the continuation rather than as a direct return value.
     */
    @f_2("/vehicle/{licensePlate}")
    Object getVehicle(@s("licensePlate") String licensePlate, Continuation<? super c0_2<RDWResponse>> continuation);
}
