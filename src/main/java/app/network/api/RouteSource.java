/*
 * Declares one accessor that supplies a route as a CombinedSource.
 */
package app.network.api;

import app.sources.CombinedSource;

public interface RouteSource {
  CombinedSource getRoute();
}
