package app.net.geohash;

import c30.k0_2;

import cc.e_2;

import i90.c0_2;

import l90.f_2;
import l90.s;

public interface GeohashApi {
    /**
     * The path template holds a {geoHash} placeholder that matches the geoHash parameter label.
     */
    @f_2("v2/geohash/{geoHash}")
    Object fetchGeohashInfo(@s("geoHash") String geoHash, e_2<? super c0_2<k0_2>> continuation);
}
