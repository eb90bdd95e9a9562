package net.ellazo;

import c30.i0;
import c30.k0_2;

import i90.d_2;

import l90.o_2;

public interface SendApi {

    /**
     * Single call to the relative path "send", taking one argument.
     */
    @o_2("send")
    d_2<k0_2> sendRequest(@l90.a_2 i0 body);
}
