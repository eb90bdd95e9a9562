package network.api;

import c30.k0_2;

import i90.d_2;

import l90.f_2;
import l90.i_2;
import l90.w;
import l90.y;

public interface CachedResourceApi {
  /**
   * Sends If-Modified-Since, so an unchanged resource can come back as 304 with no body.
   */
  @f_2
  @w
  d_2<k0_2> fetchIfModified(
      @i_2("If-Modified-Since") String ifModifiedSince,
      @y String url);
}
