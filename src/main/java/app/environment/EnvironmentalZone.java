/*
 * Represents a zone as a raw polygon list plus a set of geohash strings, and compares and prints
 * zones by those two fields. Both fields are transient, so Java serialization skips them.
 */
package app.environment;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class EnvironmentalZone {
  public transient ArrayList polygon;
  
  public transient LinkedHashSet<String> geoHashes;
  
  @Override
  public final boolean equals(Object other) {
    // A zone always equals itself. Otherwise both polygons and both geohash sets must be equal,
    // and the sets compare without regard to order.
    if (this != other) {
      if (other instanceof EnvironmentalZone) {
        EnvironmentalZone zone = (EnvironmentalZone)other;
        if (this.polygon.equals(zone.polygon) && this.geoHashes.equals(zone.geoHashes)) {
          return true;
        }
      } 
      return false;
    } 
    return true;
  }
  
  // Always throws a NullPointerException.
  @Override
  public final int hashCode() {
    throw null;
  }
  
  @Override
  public final String toString() {
    return "EnvironmentalZone(type=null, properties=null, geometry=null, polygon=" + this.polygon + ", geoHashes=" + this.geoHashes + ")";
  }
}
